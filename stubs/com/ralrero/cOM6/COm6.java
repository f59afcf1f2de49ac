// Stand-in for protobuf-java's ByteString, under the obfuscated name the com.appodeal.ads.proto
// messages use; it wraps com.google.protobuf.ByteString.
package com.ralrero.cOM6;

import com.google.protobuf.ByteString;

public final class COm6 {
  final ByteString bytes;

  private COm6(ByteString bytes) {
    this.bytes = bytes;
  }

  public static COm6 lpT3(String text) {
    return new COm6(ByteString.copyFromUtf8(text));
  }

  public String COM9() {
    return bytes.toStringUtf8();
  }

  public boolean COM8() {
    return bytes.isEmpty();
  }
}
