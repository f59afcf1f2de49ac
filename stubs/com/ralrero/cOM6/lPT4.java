// Stand-in for protobuf-java's Descriptors, under the obfuscated name the com.appodeal.ads.proto
// messages use. A descriptor here is a plain object: the messages only take its hashCode.
package com.ralrero.cOM6;

public final class lPT4 {
  private lPT4() {
  }

  // Descriptor
  public static final class COm9_2 {
  }

  // FieldDescriptor
  public static final class lpt3 {
    private lpt3() {
    }
  }
}
