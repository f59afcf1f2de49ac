// Stand-in for protobuf-java's ExtensionRegistryLite, under the obfuscated name the
// com.appodeal.ads.proto messages use. The messages have no extensions; the parsers only need a
// non-null registry.
package com.ralrero.cOM6;

public final class lpT1 {
  static final lpT1 EMPTY = new lpT1();

  private lpT1() {
  }
}
