/*
 * Defines three protobuf-nano messages that form a tree: a ConfigMessage holds repeated IconSet
 * entries under field 4, and each IconSet holds repeated IconVariant entries under its own field
 * 4, whose eight strings name icon files and checksums. Parsing starts at ConfigMessage.parseFrom
 * and descends into nested messages through readMessage. Each class writes only fields that differ
 * from their defaults and keeps computeSerializedSize in step with writeTo. reset restores the
 * defaults and marks the cached size as unknown, and emptyArray shares one zero-length array per
 * element type.
 */
package com.dratevan.base.config.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 *  Message types of the DrateVan config
 */
public interface SpiceConfigProto {
    /**
     * Root message: packageName is field 1, version is an int32 in field 2, label is field 3 and
     * icons are the repeated field 4.
     */
    public static final class ConfigMessage extends MessageNano {

        public String packageName;

        public int version;

        public String label;

        public IconSet[] icons;

        public ConfigMessage() {
            reset();
        }

        /**
         * cachedSize -1 tells MessageNano that the size must be recomputed on the next request,
         * because the fields were just replaced.
         */
        public ConfigMessage reset() {
            packageName = "";
            version = 0;
            label = "";
            icons = IconSet.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Default values are skipped, so an empty packageName or a zero version adds no bytes;
            // a reader that starts from reset gets the same defaults back.
            if (!packageName.equals("")) {
                output.writeString(1, packageName);
            }
            if (version != 0) {
                output.writeInt32(2, version);
            }
            if (!label.equals("")) {
                output.writeString(3, label);
            }
            // Each non-null IconSet becomes its own length-delimited field 4 record, and null
            // slots are skipped.
            if (icons != null && icons.length > 0) {
                for (int i = 0; i < icons.length; i++) {
                    IconSet element = icons[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Uses exactly the same skip rules as writeTo, so the reported size equals the number
            // of bytes written.
            int size = super.computeSerializedSize();
            if (!packageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, packageName);
            }
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, version);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, label);
            }
            if (icons != null && icons.length > 0) {
                for (int i = 0; i < icons.length; i++) {
                    IconSet element = icons[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        public ConfigMessage mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag packs field number and wire type as number*8+type; readTag returns 0 at
                // the end of the input, which ends the merge.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and parsing continues; parseUnknownField
                        // returns false on an end-group tag, which stops this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1*8+2), a length-delimited string.
                    case 10: {
                        packageName = input.readString();
                        break;
                    }
                    // Tag 16 is field 2 read as a varint (2*8+0).
                    case 16: {
                        version = input.readInt32();
                        break;
                    }
                    case 26: {
                        label = input.readString();
                        break;
                    }
                    case 34: {
                        // Counts this record and the tag-34 records directly after it, then
                        // rewinds, so arrayLength is at least 1. New icons are appended after
                        // existing ones: with 2 present and 3 consecutive records, newArray has 5
                        // slots, 2 are copied and slots 2 to 4 are read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = icons == null ? 0 : icons.length;
                        IconSet[] newArray = new IconSet[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(icons, 0, newArray, 0, i);
                        }
                        // Each element but the last also consumes the next tag 34. The last one is
                        // read without reading a tag, so the outer readTag picks up the following
                        // field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new IconSet();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new IconSet();
                        input.readMessage(newArray[i]);
                        icons = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a fresh message; malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static ConfigMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfigMessage(), data);
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }
    }

    /**
     * One icon set: key, name and title strings in fields 1 to 3, and its IconVariant entries in
     * the repeated field 4.
     */
    public static final class IconSet extends MessageNano {

        public String key;
        public String name;
        public String title;
        public IconVariant[] variants;

        public IconSet() {
            reset();
        }

        public IconSet reset() {
            key = "";
            name = "";
            title = "";
            // The shared empty array means a reset allocates nothing for variants.
            variants = IconVariant.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // As in ConfigMessage, empty strings are not written, and each non-null variant
            // becomes a separate field 4 record.
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!title.equals("")) {
                output.writeString(3, title);
            }
            if (variants != null && variants.length > 0) {
                for (int i = 0; i < variants.length; i++) {
                    IconVariant element = variants[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors the skip rules of writeTo, so computeMessageSize in ConfigMessage gets the
            // exact length prefix for this set.
            int size = super.computeSerializedSize();
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if (variants != null && variants.length > 0) {
                for (int i = 0; i < variants.length; i++) {
                    IconVariant element = variants[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        public IconSet mergeFields(CodedInputByteBufferNano input) throws IOException {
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
                        key = input.readString();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2*8+2).
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    case 34: {
                        // Same append scheme as ConfigMessage icons: consecutive tag-34 records
                        // are counted, then read into the slots after any variants merged earlier.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = variants == null ? 0 : variants.length;
                        IconVariant[] newArray = new IconVariant[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(variants, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new IconVariant();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new IconVariant();
                        input.readMessage(newArray[i]);
                        variants = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Double-checked locking: the volatile field lets callers that see a non-null value skip
         * the lock, and the second check inside the lock keeps concurrent first callers from
         * creating two arrays. A zero-length array has no contents to change, so every reset
         * shares it.
         */
        public static IconSet[] emptyArray() {
            // Lazily initializes the empty array
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new IconSet[0];
                    }
                }
            }
            return emptyCache;
        }

        private static volatile IconSet[] emptyCache;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }
    }

    /**
     * Eight strings, fields 1 to 8. SpiceCacheHelper uses primaryKey, shortKey, mediumKey,
     * fallbackKey, fallbackChecksum and fallbackShortKey as cache file names, and parses checksum
     * and sourceKey as hex digests.
     */
    public static final class IconVariant extends MessageNano {

        public String primaryKey;
        public String shortKey;
        public String mediumKey;
        public String checksum;
        public String fallbackKey;
        public String fallbackChecksum;
        public String fallbackShortKey;
        public String sourceKey;

        public IconVariant() {
            reset();
        }

        public IconVariant reset() {
            primaryKey = "";
            shortKey = "";
            mediumKey = "";
            checksum = "";
            fallbackKey = "";
            fallbackChecksum = "";
            fallbackShortKey = "";
            sourceKey = "";
            // Marks the serialized size as unknown after all eight strings return to empty.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each string is written only when non-empty, under field numbers 1 to 8 in
            // declaration order.
            if (!primaryKey.equals("")) {
                output.writeString(1, primaryKey);
            }

            if (!shortKey.equals("")) {
                output.writeString(2, shortKey);
            }

            if (!mediumKey.equals("")) {
                output.writeString(3, mediumKey);
            }

            if (!checksum.equals("")) {
                output.writeString(4, checksum);
            }

            if (!fallbackKey.equals("")) {
                output.writeString(5, fallbackKey);
            }

            if (!fallbackChecksum.equals("")) {
                output.writeString(6, fallbackChecksum);
            }

            if (!fallbackShortKey.equals("")) {
                output.writeString(7, fallbackShortKey);
            }

            if (!sourceKey.equals("")) {
                output.writeString(8, sourceKey);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds a string size for each non-empty field, matching the conditions in writeTo.
            int size = super.computeSerializedSize();
            if (!primaryKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, primaryKey);
            }
            if (!shortKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, shortKey);
            }
            if (!mediumKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, mediumKey);
            }
            if (!checksum.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, checksum);
            }
            if (!fallbackKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, fallbackKey);
            }
            if (!fallbackChecksum.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, fallbackChecksum);
            }
            if (!fallbackShortKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, fallbackShortKey);
            }
            if (!sourceKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, sourceKey);
            }
            return size;
        }

        public IconVariant mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // String fields 1 to 8 use tags 10, 18, 26 and so on up to 66, each field*8+2;
                // when a tag repeats, the later value overwrites the earlier one.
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
                        primaryKey = input.readString();
                        break;
                    }
                    case 18: {
                        shortKey = input.readString();
                        break;
                    }
                    case 26: {
                        mediumKey = input.readString();
                        break;
                    }
                    case 34: {
                        checksum = input.readString();
                        break;
                    }
                    case 42: {
                        fallbackKey = input.readString();
                        break;
                    }
                    case 50: {
                        fallbackChecksum = input.readString();
                        break;
                    }
                    case 58: {
                        fallbackShortKey = input.readString();
                        break;
                    }
                    // Tag 66 is field 8 (8*8+2).
                    case 66: {
                        sourceKey = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Same lazy shared zero-length array as IconSet.emptyArray, under the same library lock.
         */
        public static IconVariant[] emptyArray() {
            // Lazily initializes the empty array
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new IconVariant[0];
                    }
                }
            }
            return emptyCache;
        }

        private static volatile IconVariant[] emptyCache;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates so that nested readMessage calls from IconSet reach the tag dispatch
            // above.
            return mergeFields(input);
        }
    }
}
