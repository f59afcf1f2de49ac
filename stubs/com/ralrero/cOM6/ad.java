// Stand-in for protobuf-java's MessageOrBuilder, under the obfuscated name the
// com.appodeal.ads.proto messages use.
package com.ralrero.cOM6;

public interface ad {
  x COm1();

  bg lpT3();

  boolean lPT6();
}
