/*
 * Defines five protobuf nano message classes for a page cache, each with its own binary encoding:
 * writeTo emits the non-default fields in ascending field number, computeSerializedSize predicts
 * the same byte count, and mergeFrom reads tagged fields back over the current values. A
 * CacheIndex holds a kind, a count, an optional header CacheValue and a repeated list of
 * CacheValue entries. Each CacheValue carries float settings and a flag plus at most one payload,
 * either a PageState or a PageInfo. PageState may nest PageTags, and PageInfo may nest another
 * PageInfo as its parent. writeTo and computeSerializedSize must test the same conditions, because
 * the library sizes a nested message from the latter before writing its bytes.
 */
package com.dratevan.base.cache;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a container for the nested message classes; the interface itself declares no
 * methods.
 */
public interface PageCacheProto {
  public static final class CacheIndex extends
          MessageNano {
    
    /**
     * Wire field 1; zero is the default and is never written, so an index with kind 0 decodes the
     * same as one with no kind set.
     */
    public int kind;
    
    public int count;
    
    /**
     * Field 3; null means absent, and decoding into a non-null header merges into the existing
     * object rather than replacing it.
     */
    public PageCacheProto.CacheValue header;
    
    /**
     * Field 4, repeated; reset installs the shared empty array, and null elements are skipped both
     * on write and in sizing, so they disappear after a round trip.
     */
    public PageCacheProto.CacheValue[] entries;
    
    public CacheIndex() {
      reset();
    }
    
    /**
     * Restores every field to its default and sets cachedSize to -1 so the next size request
     * recomputes instead of reusing a stale total; returns this for chaining.
     */
    public CacheIndex reset() {
      kind = 0;
      count = 0;
      header = null;
      entries = PageCacheProto.CacheValue.emptyArray();
      cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
      if (this.kind != 0) {
        output.writeInt32(1, this.kind);
      }
      if (this.count != 0) {
        output.writeInt32(2, this.count);
      }
      if (this.header != null) {
        output.writeMessage(3, this.header);
      }
      // Each non-null element goes out as its own length-delimited field 4 record; an empty array
      // writes nothing.
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          PageCacheProto.CacheValue element = this.entries[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }
    
    @Override
    protected int computeSerializedSize() {
      // Must mirror writeTo condition by condition; a mismatch would make the length prefix
      // written for this message disagree with the bytes that follow it.
      int size = super.computeSerializedSize();
      if (this.kind != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(
          1, this.kind);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(
          2, this.count);
      }
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(
          3, this.header);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          PageCacheProto.CacheValue element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(
              4, element);
          }
        }
      }
      return size;
    }
    
    @Override
    public CacheIndex mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        // A tag is field number times 8 plus wire type, so 8 is field 1 varint, 16 field 2 varint,
        // 26 field 3 length-delimited and 34 field 4 length-delimited; readTag gives 0 at end of
        // input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags are skipped; a false result, as for an end-group tag, stops this
            // message's parse and keeps what was read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            int value = input.readInt32();
            // Values outside 0..5 are ignored
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                this.kind = value;
                break;
            }
            break;
          }
          case 16: {
            // Any int32 is accepted, with no range check and no tie to the length of entries.
            this.count = input.readInt32();
            break;
          }
          case 26: {
            if (this.header == null) {
              this.header = new PageCacheProto.CacheValue();
            }
            input.readMessage(this.header);
            break;
          }
          case 34: {
            // Peeks ahead to count how many consecutive field 4 records start here, then rewinds,
            // so one allocation covers the whole run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            // Decoded entries are appended after any existing ones, so merging twice accumulates
            // rather than replaces.
            int i = this.entries == null ? 0 : this.entries.length;
            PageCacheProto.CacheValue[] newArray =
              new PageCacheProto.CacheValue[i + arrayLength];
            if (i != 0) {
              System.arraycopy(entries, 0, newArray, 0, i);
            }
            // Example: with 2 existing entries and a run of 3, newArray has 5 slots; slots 2 and 3
            // are each read and then the next repeated tag is consumed, and slot 4 is read after
            // the loop without consuming a tag, leaving the following tag to the outer readTag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PageCacheProto.CacheValue();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new PageCacheProto.CacheValue();
            input.readMessage(newArray[i]);
            this.entries = newArray;
            break;
          }
        }
      }
    }
    
    /**
     * Parses a complete byte array into a fresh index; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static CacheIndex parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CacheIndex(), data);
    }
  }
  
  /**
   * Four float settings and a flag, plus a one-of payload kept in an untyped field whose meaning
   * comes from payloadCase.
   */
  public static final class CacheValue extends
          MessageNano {
    
    public float minValue;
    
    public float maxValue;
    
    public float scale;
    
    public float offset;
    
    public boolean enabled;
    
    // Which payload is set: 0 none, 6 PageState, 7 PageInfo
    private int payloadCase = 0;
    /**
     * Holds a PageState when payloadCase is 6 and a PageInfo when it is 7; the getters and writeTo
     * cast according to that case, so the two fields must always change together.
     */
    private Object payload;
    
    public CacheValue() {
      clear();
    }
    
    /**
     * Only the payload slot is emptied; the float and flag fields keep their values.
     */
    public CacheValue clearPayload() {
      payloadCase = 0;
      payload = null;
      return this;
    }
    
    public boolean hasMessage() {
      return payloadCase == 6;
    }
    /**
     * Returns null rather than throwing when there is no payload or the payload is a PageInfo.
     */
    public PageCacheProto.PageState getMessage() {
      if (payloadCase == 6) {
        return (PageCacheProto.PageState) payload;
      }
      return null;
    }
    /**
     * Setting one payload discards the other, so calling this after setRecord drops the record;
     * null is rejected so case 6 always has an object behind it.
     */
    public CacheValue setMessage(PageCacheProto.PageState value) {
      if (value == null) {
        throw new NullPointerException();
      }
      payloadCase = 6;
      payload = value;
      return this;
    }
    
    public boolean hasRecord() {
      return payloadCase == 7;
    }
    public PageCacheProto.PageInfo getRecord() {
      if (payloadCase == 7) {
        return (PageCacheProto.PageInfo) payload;
      }
      return null;
    }
    public CacheValue setRecord(PageCacheProto.PageInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      payloadCase = 7;
      payload = value;
      return this;
    }
    
    /**
     * Resets every scalar to zero or false and empties the payload; cachedSize -1 forces the next
     * size query to recompute.
     */
    public CacheValue clear() {
      minValue = 0F;
      maxValue = 0F;
      scale = 0F;
      offset = 0F;
      enabled = false;
      clearPayload();
      cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
      // Floats are compared by bit pattern, not by ==: -0.0F has different bits from 0F and is
      // therefore written, and NaN is written too because its bits differ from zero's.
      if (Float.floatToIntBits(this.minValue)
              != Float.floatToIntBits(0F)) {
        output.writeFloat(1, this.minValue);
      }
      if (Float.floatToIntBits(this.maxValue)
              != Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.maxValue);
      }
      if (Float.floatToIntBits(this.scale)
              != Float.floatToIntBits(0F)) {
        output.writeFloat(3, this.scale);
      }
      if (Float.floatToIntBits(this.offset)
              != Float.floatToIntBits(0F)) {
        output.writeFloat(4, this.offset);
      }
      if (this.enabled != false) {
        output.writeBool(5, this.enabled);
      }
      // payloadCase picks the field number, so at most one of fields 6 and 7 is ever written.
      if (this.payloadCase == 6) {
        output.writeMessage(6, (MessageNano) this.payload);
      }
      if (this.payloadCase == 7) {
        output.writeMessage(7, (MessageNano) this.payload);
      }
      super.writeTo(output);
    }
    
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Float.floatToIntBits(this.minValue)
              != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(
          1, this.minValue);
      }
      if (Float.floatToIntBits(this.maxValue)
              != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(
          2, this.maxValue);
      }
      if (Float.floatToIntBits(this.scale)
              != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(
          3, this.scale);
      }
      if (Float.floatToIntBits(this.offset)
              != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(
          4, this.offset);
      }
      if (this.enabled != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(
          5, this.enabled);
      }
      if (this.payloadCase == 6) {
        size += CodedOutputByteBufferNano.computeMessageSize(
          6, (MessageNano) this.payload);
      }
      if (this.payloadCase == 7) {
        size += CodedOutputByteBufferNano.computeMessageSize(
          7, (MessageNano) this.payload);
      }
      return size;
    }
    
    @Override
    public CacheValue mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        // Tags 13, 21, 29 and 37 are fields 1 to 4 with wire type 5, a fixed four-byte float; 40
        // is field 5 as a varint; 50 and 58 are the length-delimited fields 6 and 7.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 13: {
            this.minValue = input.readFloat();
            break;
          }
          case 21: {
            this.maxValue = input.readFloat();
            break;
          }
          case 29: {
            this.scale = input.readFloat();
            break;
          }
          case 37: {
            this.offset = input.readFloat();
            break;
          }
          case 40: {
            this.enabled = input.readBool();
            break;
          }
          case 50: {
            // An existing PageState is merged into; any other payload, including a PageInfo, is
            // replaced by a fresh PageState, so the last payload field read wins.
            if (this.payloadCase != 6) {
              this.payload = new PageCacheProto.PageState();
            }
            input.readMessage(
              (MessageNano) this.payload);
            this.payloadCase = 6;
            break;
          }
          case 58: {
            if (this.payloadCase != 7) {
              this.payload = new PageCacheProto.PageInfo();
            }
            input.readMessage(
              (MessageNano) this.payload);
            this.payloadCase = 7;
            break;
          }
        }
      }
    }
    
    /**
     * Shared by every CacheIndex reset; a zero-length array holds no elements to change, so all
     * callers can hold the same instance.
     */
    private static volatile CacheValue[] EMPTY_ARRAY;
    
    public static CacheValue[] emptyArray() {
      // Lazily initializes the empty array
      if (EMPTY_ARRAY == null) {
        // Double-checked locking: the volatile read skips the lock once the array exists, and the
        // second check inside the lock keeps two threads from each creating one.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (EMPTY_ARRAY == null) {
            EMPTY_ARRAY = new CacheValue[0];
          }
        }
      }
      return EMPTY_ARRAY;
    }
  }
  
  /**
   * Level, an active flag and optional tags; used as the payload in CacheValue field 6.
   */
  public static final class PageState extends
          MessageNano {
    
    public int level;
    
    public boolean active;
    
    public PageCacheProto.PageTags info;
    
    public PageState() {
      reset();
    }
    
    public PageState reset() {
      level = 0;
      active = false;
      info = null;
      cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      if (this.active != false) {
        output.writeBool(2, this.active);
      }
      // info is written whenever non-null, even with only defaults inside, giving a zero-length
      // nested record that still decodes to a non-null info.
      if (this.info != null) {
        output.writeMessage(3, this.info);
      }
      super.writeTo(output);
    }
    
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(
          1, this.level);
      }
      if (this.active != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(
          2, this.active);
      }
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(
          3, this.info);
      }
      return size;
    }
    
    @Override
    public PageState mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.level = input.readInt32();
            break;
          }
          case 16: {
            this.active = input.readBool();
            break;
          }
          case 26: {
            // A repeated field 3 merges into the existing tags, so the label is overwritten and
            // the ids from both occurrences are concatenated.
            if (this.info == null) {
              this.info = new PageCacheProto.PageTags();
            }
            input.readMessage(this.info);
            break;
          }
        }
      }
    }
  }
  
  /**
   * Page metadata used as the payload in CacheValue field 7, with strings, integer positions and
   * an optional parent of the same type.
   */
  public static final class PageInfo extends
          MessageNano {
    
    /**
     * Must not be null, nor may summary: writeTo and computeSerializedSize call equals on both,
     * and reset sets them to empty strings.
     */
    public String title;
    
    public String summary;
    
    public int pageNumber;
    
    public int pageCount;
    
    public int offset;
    
    public int length;
    
    public int status;
    
    /**
     * Same type as the enclosing message, so pages can chain; writing and sizing recurse through
     * each parent in turn.
     */
    public PageCacheProto.PageInfo parent;
    
    public PageInfo() {
      reset();
    }
    
    public PageInfo reset() {
      title = "";
      summary = "";
      pageNumber = 0;
      pageCount = 0;
      offset = 0;
      length = 0;
      status = 0;
      parent = null;
      cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
      // Empty strings are treated as absent and not written, so after a round trip an unset field
      // and one set to an empty string look the same.
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      if (!this.summary.equals("")) {
        output.writeString(2, this.summary);
      }
      if (this.pageNumber != 0) {
        output.writeInt32(3, this.pageNumber);
      }
      if (this.pageCount != 0) {
        output.writeInt32(4, this.pageCount);
      }
      if (this.offset != 0) {
        output.writeInt32(5, this.offset);
      }
      if (this.length != 0) {
        output.writeInt32(6, this.length);
      }
      if (this.status != 0) {
        output.writeInt32(7, this.status);
      }
      if (this.parent != null) {
        output.writeMessage(8, this.parent);
      }
      super.writeTo(output);
    }
    
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(
          1, this.title);
      }
      if (!this.summary.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(
          2, this.summary);
      }
      if (this.pageNumber != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(
          3, this.pageNumber);
      }
      if (this.pageCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(
          4, this.pageCount);
      }
      if (this.offset != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(
          5, this.offset);
      }
      if (this.length != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(
          6, this.length);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(
          7, this.status);
      }
      if (this.parent != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(
          8, this.parent);
      }
      return size;
    }
    
    @Override
    public PageInfo mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 10 and 18 are the length-delimited strings for fields 1 and 2; 24 through 56,
          // stepping by 8, are the varint fields 3 to 7; 66 is field 8, the nested parent.
          case 10: {
            this.title = input.readString();
            break;
          }
          case 18: {
            this.summary = input.readString();
            break;
          }
          case 24: {
            this.pageNumber = input.readInt32();
            break;
          }
          case 32: {
            this.pageCount = input.readInt32();
            break;
          }
          case 40: {
            this.offset = input.readInt32();
            break;
          }
          case 48: {
            this.length = input.readInt32();
            break;
          }
          case 56: {
            this.status = input.readInt32();
            break;
          }
          case 66: {
            if (this.parent == null) {
              this.parent =
                new PageCacheProto.PageInfo();
            }
            input.readMessage(this.parent);
            break;
          }
        }
      }
    }
  }
  
  public static final class PageTags extends
          MessageNano {
    
    public String label;
    
    /**
     * Field 2; writeTo emits one unpacked record per id, while mergeFrom accepts both the unpacked
     * form, tag 16, and the packed form, tag 18.
     */
    public int[] ids;
    
    public PageTags() {
      reset();
    }
    
    public PageTags reset() {
      label = "";
      // Shared zero-length array from the library; decoding builds a new array rather than writing
      // into it.
      ids = WireFormatNano.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
      if (!this.label.equals("")) {
        output.writeString(1, this.label);
      }
      // Each id gets its own tag; a negative id costs ten varint bytes because int32 values are
      // sign-extended to 64 bits on the wire.
      if (this.ids != null && this.ids.length > 0) {
        for (int i = 0; i < this.ids.length; i++) {
          output.writeInt32(2, this.ids[i]);
        }
      }
      super.writeTo(output);
    }
    
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(
          1, this.label);
      }
      if (this.ids != null && this.ids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.ids.length; i++) {
          dataSize += CodedOutputByteBufferNano
            .computeInt32SizeNoTag(this.ids[i]);
        }
        size += dataSize;
        // Tag 16 fits in one byte, so each element adds exactly one tag byte to its value size;
        // example: ids 1 and 300 take 1 plus 2 value bytes and 2 tag bytes, 5 in all.
        size += 1 * this.ids.length;
      }
      return size;
    }
    
    @Override
    public PageTags mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.label = input.readString();
            break;
          }
          case 16: {
            // Same count-then-read scheme as the CacheIndex entries: every value but the last is
            // followed by consuming the next repeated tag.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int i = this.ids == null ? 0 : this.ids.length;
            int[] newArray =
              new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(ids, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            newArray[i] = input.readInt32();
            this.ids = newArray;
            break;
          }
          case 18: {
            // Packed values: count them first, then rewind and read
            int length = input.readRawVarint32();
            // pushLimit confines reads to the packed payload; the count loop walks up to that
            // limit, then the rewind returns to the first value for the real pass. Example: a
            // 3-byte payload holding 1 and 300 counts 2 values.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.ids == null ? 0 : this.ids.length;
            int[] newArray =
              new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(ids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            this.ids = newArray;
            // Restores the outer limit saved by pushLimit; without it the remaining fields of this
            // message could not be read past the packed block.
            input.popLimit(limit);
            break;
          }
        }
      }
    }
  }
}
