// Stand-in for protobuf-java's UnknownFieldSet, under the obfuscated name the
// com.appodeal.ads.proto messages use; the work goes to com.google.protobuf.UnknownFieldSet.
package com.ralrero.cOM6;

import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class bg {
  static final bg EMPTY = new bg(UnknownFieldSet.getDefaultInstance());

  final UnknownFieldSet set;

  bg(UnknownFieldSet set) {
    this.set = set;
  }

  public static COm9_2 lpT3() {
    return new COm9_2();
  }

  public void lpT3(cON output) throws IOException {
    set.writeTo(output.output);
  }

  public int coM1() {
    return set.getSerializedSize();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof bg && set.equals(((bg) other).set);
  }

  @Override
  public int hashCode() {
    return set.hashCode();
  }

  public static final class COm9_2 {
    final UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

    public bg lpT3() {
      return new bg(builder.build());
    }
  }
}
