/*
 * Holds a six-field protobuf configuration message (a label string, four booleans and a repeated
 * string list) together with its wire parsing, serialization, equality and a builder. Bytes come
 * in through PARSER, whose parsePartialFrom runs the private parsing constructor tag by tag. Bytes
 * go out through lpT3(cON), whose length coM1 predicts and caches. Builders are copied from
 * DEFAULT_INSTANCE via toBuilder, changed by setters or mergeFrom, and turned into a message by
 * buildPartial. buildPartial hands its item list over, so builder and message may share one list
 * until the builder next edits it.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.COm6;
import com.ralrero.cOM6.aa;
import com.ralrero.cOM6.an;
import com.ralrero.cOM6.as;
import com.ralrero.cOM6.bg;
import com.ralrero.cOM6.cON;
import com.ralrero.cOM6.com1;
import com.ralrero.cOM6.g;
import com.ralrero.cOM6.i;
import com.ralrero.cOM6.j;
import com.ralrero.cOM6.lPT4;
import com.ralrero.cOM6.lpT1;
import com.ralrero.cOM6.n;
import com.ralrero.cOM6.o;
import com.ralrero.cOM6.prn;
import com.ralrero.cOM6.x;

import java.io.IOException;

public final class ConfigMessage extends g implements ConfigMessageOrBuilder{
    /**
     * -1 means not yet checked and 1 means initialized; lPT6 fills it on its first call.
     */
    private byte memoizedIsInitialized = -1;
    private ConfigMessage(g. COm9_2
    <?> builder) {
        super(builder);
    }
    /**
     * Sets the default state: an empty label, the static n.lpT3 list and false for every boolean.
     * Only the static initializer and the parsing constructor use it.
     */
    private ConfigMessage() {
        label_ = "";
        items_ = n.lpT3;
    }

    @Override
    public final bg lpT3() {
        return this.COM9;
    }

    private ConfigMessage(prn input, lpT1 extensionRegistry) throws j {
        this();
        // A null registry is rejected before any byte is read, since throw null raises
        // NullPointerException.
        if (extensionRegistry == null) {
            throw null;
        } else {
            // Bit 0x1 records that items_ now holds a list this constructor allocated. That way
            // the first item replaces the shared static n.lpT3 instead of being added to it, and
            // the finally block knows to pass the list through COM9().
            int mutable_bitField0_ = 0;
            bg.COm9_2 unknownFields = bg.lpT3();
            // Both catch blocks pass this partly filled message to the thrown value; the second
            // first wraps the IOException in a new j.
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left three bits plus the wire type, and
                    // 0 marks the end of input.
                    int tag = input.lpT3();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 = (1 << 3) | 2, which is field 1, length-delimited and read as a
                        // string.
                        case 10:
                            String s = input.com9();

                            this.label_ = s;
                            break;
                        // 16, 24, 32 and 48 are fields 2, 3, 4 and 6 with wire type 0, each read
                        // as a boolean. If a field appears twice, the later value overwrites the
                        // earlier one.
                        case 16:
                            this.enabled_ = input.LPt1();
                            break;
                        case 24:
                            this.debug_ = input.LPt1();
                            break;
                        case 32:
                            this.strict_ = input.LPt1();
                            break;
                        // 42 = (5 << 3) | 2. Each occurrence appends one string, so the items keep
                        // wire order and duplicates.
                        case 42: {
                            String item = input.com9();

                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                this.items_ = new n();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            this.items_.add(item);
                            break;
                        }
                        case 48:
                            this.secure_ = input.LPt1();
                            break;
                        default:
                            // Unrecognized tags go to lpT3 together with the unknownFields
                            // builder, and a false result ends the loop just as tag 0 does.
                            if (!this.lpT3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (j e) {
                throw e.lpT3(this);
            } catch (IOException e) {
                throw (new j(e)).lpT3(this);
            } finally {
                // Runs on success and failure alike, so even a partial message gets its item list
                // finalized and its unknown fields stored.
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    this.items_ = this.items_.COM9();
                }
                this.COM9 = unknownFields.lpT3();
                this.lpT9();
            }
        }
    }

    public static final lPT4.COm9_2
    descriptor() {
        return LocationProto.internal_static_ConfigMessage_descriptor;
    }

    @Override
    protected g.lpt3 i_() {
        return LocationProto.internal_static_ConfigMessage_fieldAccessorTable.lpT3(ConfigMessage.class, Builder.class);
    }

    /**
     * Holds either a String or a COm6. Each getter converts on demand and writes the converted
     * form back here, so a getter can change this field, which is volatile.
     */
    private volatile Object label_;
    /**
     * <code>string label = 1;</code>
     *
     * @return The label.
     */
    public String getLabel() {
        // If getLabelBytes earlier turned the field into a COm6, this call decodes it with COM9()
        // and stores the String again.
        Object ref = label_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            label_ = s;
            return s;
        }
    }

    /**
     * <code>string label = 1;</code>
     *
     * @return The bytes for label.
     */
    public COm6
    getLabelBytes() {
        // The serializers call this method, so after the first write label_ holds the encoded COm6
        // form.
        Object ref = label_;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3((String) ref);
            label_ = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    private boolean enabled_;
    /**
     * <code>bool enabled = 2;</code>
     *
     * @return The enabled.
     */
    public boolean getEnabled() {
        return enabled_;
    }

    private boolean debug_;
    /**
     * <code>bool debug = 3;</code>
     *
     * @return The debug.
     */
    public boolean getDebug() {
        return debug_;
    }

    private boolean strict_;
    /**
     * <code>bool strict = 4;</code>
     *
     * @return The strict.
     */
    public boolean getStrict() {
        return strict_;
    }

    /**
     * Starts as the static n.lpT3 and is replaced only in the parsing constructor or in
     * buildPartial. getItemsList returns this object itself rather than a copy.
     */
    private o items_;
    /**
     * <code>repeated string items = 5;</code>
     *
     * @return A list containing the items.
     */
    public as
    getItemsList() {
        return items_;
    }

    /**
     * <code>repeated string items = 5;</code>
     *
     * @return The count of items.
     */
    public int getItemsCount() {
        return items_.size();
    }

    private boolean secure_;
    /**
     * <code>bool secure = 6;</code>
     *
     * @return The secure.
     */
    @Deprecated
    public boolean getSecure() {
        return secure_;
    }

    @Override
    public final boolean lPT6() {
        // No field is checked before 1 is cached, so this returns true on every call.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void lpT3(cON output)
            throws IOException {
        // Fields are written in number order and only when they differ from their default. An
        // empty label or a false flag writes nothing and costs no bytes.
        if (!getLabelBytes().COM8()) {
            g.lpT3(output, 1, label_);
        }
        if (enabled_ != false) {
            output.lpT3(2, enabled_);
        }
        if (debug_ != false) {
            output.lpT3(3, debug_);
        }
        if (strict_ != false) {
            output.lpT3(4, strict_);
        }
        // Every item is written, empty strings included, each with its own field-5 tag.
        for (int i = 0; i < items_.size(); i++) {
            g.lpT3(output, 5, items_.Con(i));
        }
        if (secure_ != false) {
            output.lpT3(6, secure_);
        }
        // Unknown fields kept from parsing are written last, so they survive a parse-and-write
        // round trip.
        COM9.lpT3(output);
    }

    @Override
    public int coM1() {
        // lpT3 caches the size, with -1 meaning not yet computed. The sums below skip exactly the
        // same defaults as lpT3(cON), so the cached length matches the bytes written.
        int size = lpT3;
        if (size != -1) return size;

        size = 0;
        if (!getLabelBytes().COM8()) {
            size += g.lpT3(1, label_);
        }
        if (enabled_ != false) {
            size += cON
                    .cOm7(2, enabled_);
        }
        if (debug_ != false) {
            size += cON
                    .cOm7(3, debug_);
        }
        if (strict_ != false) {
            size += cON
                    .cOm7(4, strict_);
        }
        {
            // dataSize sums lpT3 over the items, with no tags counted. Tag 42 fits in one byte, so
            // one byte per item is added. For example, items ["ab", "c"] give the two lpT3 values
            // plus 2.
            int dataSize = 0;
            for (int i = 0; i < items_.size(); i++) {
                dataSize += lpT3(items_.Con(i));
            }
            size += dataSize;
            size += 1 * getItemsList().size();
        }
        if (secure_ != false) {
            size += cON
                    .cOm7(6, secure_);
        }
        size += COM9.coM1();
        lpT3 = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // An object of another type goes to super.equals rather than being refused here.
        if (!(obj instanceof ConfigMessage)) {
            return super.equals(obj);
        }
        ConfigMessage other = (ConfigMessage) obj;

        // Labels are compared as Strings, so a label cached as COm6 still equals the same text
        // held as a String. Unknown fields must match as well.
        if (!getLabel()
                .equals(other.getLabel())) return false;
        if (getEnabled()
                != other.getEnabled()) return false;
        if (getDebug()
                != other.getDebug()) return false;
        if (getStrict()
                != other.getStrict()) return false;
        if (!getItemsList()
                .equals(other.getItemsList())) return false;
        if (getSecure()
                != other.getSecure()) return false;
        if (!COM9.equals(other.COM9)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // cOm7 caches the hash, with 0 meaning not yet computed, so a hash that works out to 0 is
        // recomputed on every call.
        if (cOm7 != 0) {
            return cOm7;
        }
        // For each field, the running hash is multiplied by 37 and the field number added, then
        // multiplied by 53 and the value's hash added. Items are mixed in only when the list is
        // non-empty, so an empty list hashes as if field 5 were absent.
        int hash = 779;
        hash = hash + descriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getLabel()
                .hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + i.lpT3(
                getEnabled());
        hash = (37 * hash) + 3;
        hash = (53 * hash) + i.lpT3(
                getDebug());
        hash = (37 * hash) + 4;
        hash = (53 * hash) + i.lpT3(
                getStrict());
        if (getItemsCount() > 0) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getItemsList()
                    .hashCode();
        }
        hash = (37 * hash) + 6;
        hash = (53 * hash) + i.lpT3(
                getSecure());
        hash = (29 * hash) + COM9.hashCode();
        cOm7 = hash;
        return hash;
    }

    // Typed entry points expected by the message base classes.
    @Override
    public x COm1() {
        return getDefaultInstanceForType();
    }

    @Override
    public aa COm3() {
        return getDefaultInstanceForType();
    }

    @Override
    public x.COm9_2 Com5() {
        return newBuilderForType();
    }

    @Override
    public aa.COm9_2 LPT9() {
        return toBuilder();
    }

    @Override
    public aa.COm9_2 cOM6() {
        return newBuilderForType();
    }

    @Override
    protected x.COm9_2 cOm7(g.cOM7 parent) {
        return newBuilderForType(parent);
    }

    @Override
    public x.COm9_2 lpt6() {
        return toBuilder();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // New builders start from DEFAULT_INSTANCE, whose toBuilder skips the merge and returns a
        // plain new Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Because mergeFrom skips default values, only the non-default fields of the prototype are
     * copied into the fresh builder.
     */
    public static Builder newBuilder(ConfigMessage prototype) {
        return DEFAULT_INSTANCE.toBuilder()
                .mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // A builder made from any other message starts empty and then takes that message's
        // non-default fields through mergeFrom.
        return (this == DEFAULT_INSTANCE)
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    protected Builder newBuilderForType(g.cOM7 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code ConfigMessage}
     */
    public static final class Builder extends g.COm9_2
            implements ConfigMessageOrBuilder {
        /**
         * Bit 0x1 set means items_ is a list this builder owns and may edit. Clear means the list
         * may be shared with a message or another builder and must be copied before editing.
         */
        private int bitField0_;

        /**
         * Like the message field, this holds either a String or a COm6, and mergeFrom copies
         * whichever form the other message holds.
         */
        private Object label_ = "";

        private boolean enabled_;

        /**
         * <code>bool enabled = 2;</code>
         *
         * @param value The enabled to set.
         * @return This builder for chaining.
         */
        public Builder setEnabled(boolean value) {

            enabled_ = value;
            // Each setter, and each merge step that changes a field, calls LPt2() after storing
            // the value.
            LPt2();
            return this;
        }

        private boolean debug_;

        /**
         * <code>bool debug = 3;</code>
         *
         * @param value The debug to set.
         * @return This builder for chaining.
         */
        public Builder setDebug(boolean value) {

            debug_ = value;
            LPt2();
            return this;
        }

        private boolean strict_;

        /**
         * <code>bool strict = 4;</code>
         *
         * @param value The strict to set.
         * @return This builder for chaining.
         */
        public Builder setStrict(boolean value) {

            strict_ = value;
            LPt2();
            return this;
        }

        private o items_ = n.lpT3;

        /**
         * Copy-on-write: the first edit after sharing copies the list into a new n and marks it
         * owned, and later edits reuse that copy.
         */
        private void ensureItemsIsMutable() {
            if ((bitField0_ & 0x00000001) == 0) {
                items_ = new n(items_);
                bitField0_ |= 0x00000001;
            }
        }

        private boolean secure_;

        /**
         * <code>bool secure = 6;</code>
         *
         * @param value The secure to set.
         * @return This builder for chaining.
         */
        @Deprecated
        public Builder setSecure(boolean value) {

            secure_ = value;
            LPt2();
            return this;
        }

        @Override
        public final boolean lPT6() {
            return true;
        }

        @Override
        protected g.lpt3 cOm7() {
            return LocationProto.internal_static_ConfigMessage_fieldAccessorTable.lpT3(ConfigMessage.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                g.cOM7 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (ConfigMessage.Con) {
            }
        }

        @Override
        public lPT4.COm9_2
        COM8() {
            return LocationProto.internal_static_ConfigMessage_descriptor;
        }

        public ConfigMessage getDefaultInstanceForType() {
            return ConfigMessage.getDefaultInstance();
        }

        /**
         * Con(result) is thrown only when lPT6 is false, and this message's lPT6 always returns
         * true.
         */
        public ConfigMessage build() {
            ConfigMessage result = buildPartial();
            if (!result.lPT6()) {
                throw Con(result);
            }
            return result;
        }

        public ConfigMessage buildPartial() {
            ConfigMessage result = new ConfigMessage(this);
            result.label_ = label_;
            result.enabled_ = enabled_;
            result.debug_ = debug_;
            result.strict_ = strict_;
            // If the builder owns its list, the list goes through COM9() and ownership is dropped.
            // Message and builder then share one list until ensureItemsIsMutable copies it on the
            // next edit.
            if ((bitField0_ & 0x00000001) != 0) {
                items_ = items_.COM9();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.items_ = items_;
            result.secure_ = secure_;
            aUX();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.coM9();
        }

        public Builder setField(
                lPT4.lpt3 field,
                Object value) {
            return (Builder) super.COM8(field, value);
        }

        public Builder addRepeatedField(
                lPT4.lpt3 field,
                Object value) {
            return (Builder) super.Con(field, value);
        }

        public Builder mergeFrom(x other) {
            // A ConfigMessage gets the typed field-by-field merge below; any other message goes to
            // the base-class merge.
            if (other instanceof ConfigMessage) {
                return mergeFrom((ConfigMessage) other);
            } else {
                super.cOm7(other);
                return this;
            }
        }

        public Builder mergeFrom(ConfigMessage other) {
            // Merging the default instance would change nothing, so the method returns at once.
            if (other == ConfigMessage.getDefaultInstance()) return this;
            // Only non-default values overwrite, so an empty label or a false flag in other never
            // clears what this builder holds. For example, a builder with enabled true merged with
            // a message with enabled false stays true.
            if (!other.getLabel()
                    .isEmpty()) {
                label_ = other.label_;
                LPt2();
            }
            if (other.getEnabled()
                    != false) {
                setEnabled(other.getEnabled());
            }
            if (other.getDebug()
                    != false) {
                setDebug(other.getDebug());
            }
            if (other.getStrict()
                    != false) {
                setStrict(other.getStrict());
            }
            // Items are appended, not replaced. If this builder has none, it borrows other's list
            // and clears bit 0x1 so the next edit copies it. Otherwise its own list gets other's
            // items added, so [a] merged with [b, c] gives [a, b, c].
            if (!other.items_.isEmpty()) {
                if (items_.isEmpty()) {
                    items_ = other.items_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureItemsIsMutable();
                    items_.addAll(other.items_);
                }
                LPt2();
            }
            if (other.getSecure()
                    != false) {
                setSecure(other.getSecure());
            }
            // Other's unknown fields are combined with the ones this builder holds.
            mergeUnknownFields(other.COM9);
            LPt2();
            return this;
        }

        public Builder mergeFrom(
                prn input,
                lpT1 extensionRegistry)
                throws IOException {
            ConfigMessage parsedMessage = null;
            try {
                // On a failure, the partly parsed message is taken from the thrown value and
                // merged in the finally block before e.cOm7() is rethrown. Fields read before the
                // error therefore still reach this builder.
                parsedMessage = PARSER.cOm7(input, extensionRegistry);
            } catch (j e) {
                parsedMessage = (ConfigMessage) e.lpT3();
                throw e.cOm7();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public final Builder setUnknownFields(
                final bg unknownFields) {
            return (Builder)
                    super.Con(unknownFields);
        }

        public final Builder mergeUnknownFields(
                final bg unknownFields) {
            return (Builder)
                    super.COM8(unknownFields);
        }

        // Typed entry points expected by the builder base classes.
        @Override
        public aa.COm9_2 COM8(prn input, lpT1 extensionRegistry) throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        /**
         * COM8(bg) and COM9(bg) merge unknown fields, while Con(bg) and LPT1(bg) replace them, so
         * overloads taking the same argument differ in effect.
         */
        @Override
        public g.COm9_2 COM8(bg unknownFields) {
            return mergeUnknownFields(unknownFields);
        }

        @Override
        public g.COm9_2 COM8(lPT4.lpt3 field, Object value) {
            return setField(field, value);
        }

        @Override
        public x.COm9_2 COM8(x other) {
            return mergeFrom(other);
        }

        @Override
        public com.ralrero.cOM6.COm9_2.COm9_3 COM9(bg unknownFields) {
            return mergeUnknownFields(unknownFields);
        }

        @Override
        public x.COm9_2 COM9(lPT4.lpt3 field, Object value) {
            return setField(field, value);
        }

        @Override
        public x COm1() {
            return getDefaultInstanceForType();
        }

        @Override
        public aa COm3() {
            return getDefaultInstanceForType();
        }

        @Override
        public aa Com2() {
            return build();
        }

        @Override
        public com.ralrero.cOM6.cOM7.COm9_2 Con(prn input, lpT1 extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public g.COm9_2 Con(bg unknownFields) {
            return setUnknownFields(unknownFields);
        }

        @Override
        public g.COm9_2 Con(lPT4.lpt3 field, Object value) {
            return addRepeatedField(field, value);
        }

        @Override
        public x.COm9_2 LPT1(bg unknownFields) {
            return setUnknownFields(unknownFields);
        }

        @Override
        public x.COm9_2 LPT1(lPT4.lpt3 field, Object value) {
            return addRepeatedField(field, value);
        }

        /**
         * LPT6 and nul return buildPartial and so skip the lPT6 check that build, Com2 and com9 go
         * through.
         */
        @Override
        public x LPT6() {
            return buildPartial();
        }

        @Override
        public com.ralrero.cOM6.COm9_2.COm9_3 LPt1() {
            return clone();
        }

        @Override
        public com.ralrero.cOM6.cOM7.COm9_2 LpT2() {
            return clone();
        }

        @Override
        public com.ralrero.cOM6.COm9_2.COm9_3 cOm7(prn input, lpT1 extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public com.ralrero.cOM6.COm9_2.COm9_3 cOm7(x other) {
            return mergeFrom(other);
        }

        @Override
        public g.COm9_2 coM9() {
            return clone();
        }

        @Override
        public x com9() {
            return build();
        }

        @Override
        public aa nul() {
            return buildPartial();
        }
    }

    /**
     * Created once at class load by the private no-arg constructor; mergeFrom and toBuilder
     * compare against it by identity.
     */
    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigMessage();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * cOm7 delegates to parsePartialFrom, which runs the parsing constructor. Every parse
     * therefore yields a new message, and any failure comes from that constructor as a j.
     */
    private static final an<ConfigMessage>
            PARSER = new com1() {
        @Override
        public Object cOm7(prn input, lpT1 extensionRegistry) throws j {
            return parsePartialFrom(input, extensionRegistry);
        }

        public ConfigMessage parsePartialFrom(
                prn input,
                lpT1 extensionRegistry)
                throws j {
            return new ConfigMessage(input, extensionRegistry);
        }
    };

    public static an<ConfigMessage> parser() {
        return PARSER;
    }

    @Override
    public an<ConfigMessage> lpt5() {
        return PARSER;
    }

    public ConfigMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
