// Stand-in for protobuf-java's Internal, under the obfuscated name the com.appodeal.ads.proto
// messages use.
package com.ralrero.cOM6;

import com.google.protobuf.Internal;

public final class i {
  private i() {
  }

  public static int lpT3(long value) {
    return Internal.hashLong(value);
  }

  public static int lpT3(boolean value) {
    return Internal.hashBoolean(value);
  }

  // Internal.EnumLiteMap; the messages only declare one per enum.
  public interface cOM7<T> {
  }
}
