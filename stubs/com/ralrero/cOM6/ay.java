// Stand-in for protobuf-java's SingleFieldBuilderV3, under the obfuscated name the
// com.appodeal.ads.proto builders use. They declare fields of this type but never create one.
package com.ralrero.cOM6;

public interface ay<M, B, I> {
  // build
  M COM8();

  // setMessage
  void lpT3(M message);

  // mergeFrom
  void cOm7(M message);
}
