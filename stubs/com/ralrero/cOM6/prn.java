// Stand-in for protobuf-java's CodedInputStream, under the obfuscated name the
// com.appodeal.ads.proto messages use; reads go to com.google.protobuf.CodedInputStream.
package com.ralrero.cOM6;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public final class prn {
  final CodedInputStream input;

  prn(CodedInputStream input) {
    this.input = input;
  }

  public int lpT3() throws IOException {
    return input.readTag();
  }

  public int LPT1() throws IOException {
    return input.readInt32();
  }

  public long COM9() throws IOException {
    return input.readInt64();
  }

  public int LpT2() throws IOException {
    return input.readEnum();
  }

  public float COM8() throws IOException {
    return input.readFloat();
  }

  public double cOm7() throws IOException {
    return input.readDouble();
  }

  public boolean LPt1() throws IOException {
    return input.readBool();
  }

  public String com9() throws IOException {
    return input.readStringRequireUtf8();
  }

  // readMessage: the parser reads up to the length prefix, then must have stopped at its end.
  public <T> T lpT3(an<T> parser, lpT1 extensionRegistry) throws IOException {
    // No recursion-depth limit, unlike protobuf's readMessage.
    int oldLimit = input.pushLimit(input.readRawVarint32());
    T message = parser.cOm7(this, extensionRegistry);
    input.checkLastTagWas(0);
    input.popLimit(oldLimit);
    return message;
  }
}
