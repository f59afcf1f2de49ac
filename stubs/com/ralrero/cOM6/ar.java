// Stand-in for protobuf-java's ProtocolMessageEnum, under the obfuscated name the
// com.appodeal.ads.proto enums use.
package com.ralrero.cOM6;

public interface ar {
  // getNumber
  int lpT3();
}
