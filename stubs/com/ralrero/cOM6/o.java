// Stand-in for protobuf-java's LazyStringList, under the obfuscated name the
// com.appodeal.ads.proto messages use.
package com.ralrero.cOM6;

public interface o extends as {
  // getRaw: the element as stored.
  Object Con(int index);

  // getUnmodifiableView
  o COM9();
}
