// Stand-in for protobuf-java's GeneratedMessageV3 (with its Builder, BuilderParent and
// FieldAccessorTable), under the obfuscated names the com.appodeal.ads.proto messages use.
package com.ralrero.cOM6;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public abstract class g extends com.ralrero.cOM6.COm9_2 {
  // alwaysUseFieldBuilders
  protected static boolean Con = false;

  // unknownFields
  protected bg COM9;

  protected g() {
    COM9 = bg.EMPTY;
  }

  protected g(COm9_2<?> builder) {
    COM9 = builder.lpT3();
  }

  // parseUnknownField: keeps the field; false on an end-group tag.
  protected boolean lpT3(prn input, bg.COm9_2 unknownFields, lpT1 extensionRegistry, int tag)
      throws IOException {
    return unknownFields.builder.mergeFieldFrom(tag, input.input);
  }

  // makeExtensionsImmutable: there are no extensions.
  protected void lpT9() {
  }

  // writeString for a field held as String or COm6.
  protected static void lpT3(cON output, int fieldNumber, Object value) throws IOException {
    if (value instanceof String) {
      output.output.writeString(fieldNumber, (String) value);
    } else {
      output.output.writeBytes(fieldNumber, ((COm6) value).bytes);
    }
  }

  protected static int lpT3(int fieldNumber, Object value) {
    if (value instanceof String) {
      return CodedOutputStream.computeStringSize(fieldNumber, (String) value);
    }
    return CodedOutputStream.computeBytesSize(fieldNumber, ((COm6) value).bytes);
  }

  protected static int lpT3(Object value) {
    if (value instanceof String) {
      return CodedOutputStream.computeStringSizeNoTag((String) value);
    }
    return CodedOutputStream.computeBytesSizeNoTag(((COm6) value).bytes);
  }

  protected abstract lpt3 i_();

  protected abstract x.COm9_2 cOm7(cOM7 parent);

  public interface cOM7 {
  }

  public static class lpt3 {
    public lpt3 lpT3(Class<?> messageClass, Class<?> builderClass) {
      // Builds no accessors here; protobuf's ensureFieldAccessorsInitialized sets them up.
      return this;
    }
  }

  public abstract static class COm9_2<B> extends com.ralrero.cOM6.COm9_2.COm9_3 {
    private bg unknownFields = bg.EMPTY;

    protected COm9_2() {
    }

    protected COm9_2(cOM7 parent) {
    }

    @Override
    public bg lpT3() {
      return unknownFields;
    }

    // mergeUnknownFields: combines field by field.
    public COm9_2<B> COM8(bg other) {
      unknownFields = new bg(
          com.google.protobuf.UnknownFieldSet.newBuilder(unknownFields.set)
              .mergeFrom(other.set).build());
      LPt2();
      return this;
    }

    // setUnknownFields: replaces them.
    public COm9_2<B> Con(bg other) {
      unknownFields = other;
      LPt2();
      return this;
    }

    // Reflective field access needs descriptors, which this runtime does not carry.
    public COm9_2<B> COM8(lPT4.lpt3 field, Object value) {
      throw new UnsupportedOperationException("addRepeatedField");
    }

    public COm9_2<B> Con(lPT4.lpt3 field, Object value) {
      throw new UnsupportedOperationException("setField");
    }

    // clone: a fresh builder with this one's fields merged in.
    @SuppressWarnings("unchecked")
    public COm9_2<B> coM9() {
      return (COm9_2<B>) COm1().Com5().COM8(LPT6());
    }

    // onChanged: there is no parent builder to notify.
    protected void LPt2() {
    }

    // onBuilt
    protected void aUX() {
    }

    // getParentForChildren
    protected cOM7 lpt5() {
      // Always null here; protobuf returns a parent that marks this builder changed.
      return null;
    }

    // isClean
    protected boolean LpT7() {
      // Always true here; protobuf's tracks changes since the last build.
      return true;
    }

    protected abstract lpt3 cOm7();
  }
}
