// Stand-in for protobuf-java's CodedOutputStream, under the obfuscated name the
// com.appodeal.ads.proto messages use; writes go to com.google.protobuf.CodedOutputStream.
package com.ralrero.cOM6;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public final class cON {
  // Wire type of a length-delimited field.
  private static final int LENGTH_DELIMITED = 2;

  final CodedOutputStream output;

  cON(CodedOutputStream output) {
    this.output = output;
  }

  public void cOm7(int fieldNumber, int value) throws IOException {
    output.writeInt32(fieldNumber, value);
  }

  public void lpT3(int fieldNumber, long value) throws IOException {
    output.writeInt64(fieldNumber, value);
  }

  public void Con(int fieldNumber, int value) throws IOException {
    output.writeEnum(fieldNumber, value);
  }

  public void lpT3(int fieldNumber, float value) throws IOException {
    output.writeFloat(fieldNumber, value);
  }

  public void lpT3(int fieldNumber, double value) throws IOException {
    output.writeDouble(fieldNumber, value);
  }

  public void lpT3(int fieldNumber, boolean value) throws IOException {
    output.writeBool(fieldNumber, value);
  }

  public void lpT3(int fieldNumber, aa value) throws IOException {
    output.writeTag(fieldNumber, LENGTH_DELIMITED);
    output.writeUInt32NoTag(value.coM1());
    value.lpT3(this);
  }

  public static int COM9(int fieldNumber, int value) {
    return CodedOutputStream.computeInt32Size(fieldNumber, value);
  }

  public static int Con(int fieldNumber, long value) {
    return CodedOutputStream.computeInt64Size(fieldNumber, value);
  }

  public static int coM9(int fieldNumber, int value) {
    return CodedOutputStream.computeEnumSize(fieldNumber, value);
  }

  public static int cOm7(int fieldNumber, float value) {
    return CodedOutputStream.computeFloatSize(fieldNumber, value);
  }

  public static int cOm7(int fieldNumber, double value) {
    return CodedOutputStream.computeDoubleSize(fieldNumber, value);
  }

  public static int cOm7(int fieldNumber, boolean value) {
    return CodedOutputStream.computeBoolSize(fieldNumber, value);
  }

  public static int COM8(int fieldNumber, aa value) {
    int size = value.coM1();
    return CodedOutputStream.computeTagSize(fieldNumber)
        + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
  }
}
