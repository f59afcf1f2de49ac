/*
 * A message with four fields (an enabled flag, a nested ClientInfo config, a title and a
 * description) and a mutable Builder for assembling one. Data enters in one of two ways. PARSER
 * drives the private stream constructor, which reads tagged fields until tag 0 or until the
 * handler for unrecognized tags returns false. Otherwise Builder setters and merges collect values
 * that buildPartial copies into a new instance. Writing and size computation walk the same four
 * fields in tag order and skip defaults, and the size and hash are cached after the first call.
 * Title and description hold either a String or bytes and switch form on access.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.aa;
import com.ralrero.cOM6.an;
import com.ralrero.cOM6.ay;
import com.ralrero.cOM6.bg;
import com.ralrero.cOM6.g;
import com.ralrero.cOM6.i;
import com.ralrero.cOM6.j;
import com.ralrero.cOM6.x;

import java.io.IOException;

public final class NetworkConfig extends com.ralrero.cOM6.g
        implements NetworkConfigOrBuilder {

    // Use NetworkConfig.newBuilder() to construct.
    private NetworkConfig(com.ralrero.cOM6.g.COm9_2<?> builder) {
        // The builder goes to the superclass only; buildPartial copies the field values in
        // afterwards.
        super(builder);
    }

    /**
     * Setting both strings to empty means an unset message reads empty text rather than null;
     * DEFAULT_INSTANCE and the parsing constructor both start from here.
     */
    private NetworkConfig() {
        title_ = "";
        description_ = "";
    }

    @Override
    public final bg lpT3() {
        return COM9;
    }

    // Reads the message field by field from the wire format.
    private NetworkConfig(
            com.ralrero.cOM6.prn input,
            com.ralrero.cOM6.lpT1 extensionRegistry)
            throws j {
        // Delegating to this() first gives every field absent from the input its default: false,
        // null config and empty strings.
        this();
        // The registry is checked before anything is read, so a null registry fails even on empty
        // input.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        bg.COm9_2 unknownFields =
                bg.lpT3();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as number*8 + type: 8 is field 1 as a
                // varint, 18 is field 2 length-delimited (2*8+2), 26 is field 3 and 34 is field 4,
                // while 0 marks the end of input.
                int tag = input.lpT3();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {

                        enabled_ = input.LPt1();
                        break;
                    }
                    case 18: {
                        // When field 2 appears more than once, the later copy is merged into the
                        // earlier one instead of replacing it: a builder made from the old config_
                        // absorbs the newly parsed value, and buildPartial yields the combination.
                        ClientInfo.ClientInfoBuilder subBuilder = null;
                        if (config_ != null) {
                            subBuilder = config_.createBuilder();
                        }
                        config_ = input.lpT3(ClientInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(config_);
                            config_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 26: {
                        title_ = input.com9();
                        break;
                    }
                    case 34: {
                        description_ = input.com9();
                        break;
                    }
                    default: {
                        // Unrecognized tags are kept as unknown fields; false ends the input.
                        if (!lpT3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (j e) {
            // The partly filled message is handed to the rethrown j; Builder.mergeFrom later casts
            // e.lpT3() back to NetworkConfig to keep what was read.
            throw e.lpT3(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped in a new j, so this constructor only ever throws j.
            throw new j(e).lpT3(this);
        } finally {
            // This runs even when parsing throws, so a partial message passed along with the
            // exception still carries the unrecognized fields collected so far.
            this.COM9 = unknownFields.lpT3();
            lpT9();
        }
    }

    public static final com.ralrero.cOM6.lPT4.COm9_2
    getDescriptor() {
        return LocationProto.networkConfigDescriptor;
    }

    @Override
    protected g.lpt3
    i_() {
        return LocationProto.networkConfigFieldAccessorTable
                .lpT3(NetworkConfig.class, Builder.class);
    }

    private boolean enabled_;

    public boolean getEnabled() {
        return enabled_;
    }

    /**
     * Null means field 2 was never set; hasConfig tests exactly that, while getConfig substitutes
     * ClientInfo's default instance.
     */
    private ClientInfo config_;

    public boolean hasConfig() {
        return config_ != null;
    }

    public ClientInfo getConfig() {
        return config_ == null ? ClientInfo.getDefaultInstance() : config_;
    }

    // Holds either a String or its encoded bytes, converted lazily.
    private volatile Object title_;

    /**
     * Stored bytes are converted once via COM9() and the String is cached back into title_, so
     * later calls return it directly.
     */
    public String getTitle() {
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            title_ = s;
            return s;
        }
    }

    /**
     * This is the reverse of getTitle: a String is encoded once and the bytes are cached, so
     * title_ can switch between the two forms across calls.
     */
    public com.ralrero.cOM6.COm6
    getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            title_ = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    // Holds either a String or its encoded bytes, converted lazily.
    private volatile Object description_;

    public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            description_ = s;
            return s;
        }
    }

    public com.ralrero.cOM6.COm6
    getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            description_ = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    /**
     * This is a tri-state cache where -1 means not yet checked, 0 means false and 1 means true;
     * nothing here sets 0, so the first call stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean lPT6() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void lpT3(com.ralrero.cOM6.cON output)
            throws IOException {
        // Fields go out in tag order 1 to 4, each skipped by the test shown (enabled only when
        // true, config only when set), and title_ and description_ are passed in whichever form
        // they currently hold; unrecognized fields from parsing are written last.
        if (enabled_ != false) {
            output.lpT3(1, enabled_);
        }
        if (config_ != null) {
            output.lpT3(2, getConfig());
        }
        if (!getTitleBytes().COM8()) {
            g.lpT3(output, 3, title_);
        }
        if (!getDescriptionBytes().COM8()) {
            g.lpT3(output, 4, description_);
        }
        COM9.lpT3(output);
    }

    @Override
    public int coM1() {
        // lpT3 caches the encoded size, with -1 meaning not yet computed; the sum repeats the skip
        // tests of the write method so the size matches what is written.
        int size = lpT3;
        if (size != -1) return size;

        size = 0;
        if (enabled_ != false) {
            size += com.ralrero.cOM6.cON
                    .cOm7(1, enabled_);
        }
        if (config_ != null) {
            size += com.ralrero.cOM6.cON
                    .COM8(2, getConfig());
        }
        if (!getTitleBytes().COM8()) {
            size += g.lpT3(3, title_);
        }
        if (!getDescriptionBytes().COM8()) {
            size += g.lpT3(4, description_);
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
        // Objects that are not a NetworkConfig fall back to the superclass comparison.
        if (!(obj instanceof NetworkConfig)) {
            return super.equals(obj);
        }
        NetworkConfig other = (NetworkConfig) obj;

        if (getEnabled()
                != other.getEnabled()) return false;
        // A message with config unset is not equal to one whose config is set to ClientInfo's
        // default, even though getConfig returns equal values for both.
        if (hasConfig() != other.hasConfig()) return false;
        if (hasConfig()) {
            if (!getConfig()
                    .equals(other.getConfig())) return false;
        }
        if (!getTitle()
                .equals(other.getTitle())) return false;
        if (!getDescription()
                .equals(other.getDescription())) return false;
        if (!COM9.equals(other.COM9)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // cOm7 caches the hash, with 0 meaning not computed, so a hash that works out to 0 is
        // recomputed on each call. Each field mixes in its number (times 37) and then its value
        // (times 53), and the config term appears only when hasConfig is true, matching equals.
        if (cOm7 != 0) return cOm7;
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + i.lpT3(
                getEnabled());
        if (hasConfig()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getConfig().hashCode();
        }
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getTitle().hashCode();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getDescription().hashCode();
        hash = (29 * hash) + COM9.hashCode();
        cOm7 = hash;
        return hash;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a fresh Builder rather than a
        // merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Only the prototype's non-default fields are copied, because this goes through mergeFrom.
     */
    public static Builder newBuilderFrom(NetworkConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    protected Builder newBuilderWithParent(g.cOM7 parent) {
        return new Builder(parent);
    }

    /**
     * The Builder keeps its own copies of the four fields. Config lives either in config_ or, when
     * configBuilder_ is non-null, in that nested builder, and the setters, merges and buildPartial
     * branch on which one is active. Each change is followed by LPt2().
     */
    public static final class Builder extends g.COm9_2
            implements NetworkConfigOrBuilder {

        // Covariant forwards of the base builder API.
        @Override
        public aa.COm9_2 COM8(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public g.COm9_2 COM8(bg unknownFields) {
            return mergeUnknownFields(unknownFields);
        }

        @Override
        public g.COm9_2 COM8(com.ralrero.cOM6.lPT4.lpt3 field, Object value) {
            return addRepeatedField(field, value);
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
        public x.COm9_2 COM9(com.ralrero.cOM6.lPT4.lpt3 field, Object value) {
            return addRepeatedField(field, value);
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
        public com.ralrero.cOM6.cOM7.COm9_2 Con(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public g.COm9_2 Con(bg unknownFields) {
            return setUnknownFields(unknownFields);
        }

        @Override
        public g.COm9_2 Con(com.ralrero.cOM6.lPT4.lpt3 field, Object value) {
            return setField(field, value);
        }

        @Override
        public x.COm9_2 LPT1(bg unknownFields) {
            return setUnknownFields(unknownFields);
        }

        @Override
        public x.COm9_2 LPT1(com.ralrero.cOM6.lPT4.lpt3 field, Object value) {
            return setField(field, value);
        }

        @Override
        public x LPT6() {
            return buildPartial();
        }

        @Override
        public com.ralrero.cOM6.COm9_2.COm9_3 LPt1() {
            return cloneBuilder();
        }

        @Override
        public com.ralrero.cOM6.cOM7.COm9_2 LpT2() {
            return cloneBuilder();
        }

        @Override
        public com.ralrero.cOM6.COm9_2.COm9_3 cOm7(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public com.ralrero.cOM6.COm9_2.COm9_3 cOm7(x other) {
            return mergeFrom(other);
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return cloneBuilder();
        }

        @Override
        public g.COm9_2 coM9() {
            return cloneBuilder();
        }

        @Override
        public x com9() {
            return build();
        }

        @Override
        public aa nul() {
            return buildPartial();
        }

        @Override
        protected g.lpt3
        cOm7() {
            return LocationProto.networkConfigFieldAccessorTable
                    .lpT3(NetworkConfig.class, NetworkConfig.Builder.class);
        }

        // Construct using NetworkConfig.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                g.cOM7 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (NetworkConfig.Con) {
            }
        }

        @Override
        public com.ralrero.cOM6.lPT4.COm9_2
        COM8() {
            return LocationProto.networkConfigDescriptor;
        }

        public NetworkConfig getDefaultInstanceForType() {
            return NetworkConfig.getDefaultInstance();
        }

        public NetworkConfig build() {
            // build adds the lPT6() check to buildPartial and throws Con(result) on failure; for
            // this message lPT6() always returns true.
            NetworkConfig result = buildPartial();
            if (!result.lPT6()) {
                throw Con(result);
            }
            return result;
        }

        public NetworkConfig buildPartial() {
            NetworkConfig result = new NetworkConfig(this);
            result.enabled_ = enabled_;
            // Config comes from the nested builder when one is active; otherwise the plain field
            // is shared as is.
            if (configBuilder_ == null) {
                result.config_ = config_;
            } else {
                result.config_ = configBuilder_.COM8();
            }
            result.title_ = title_;
            result.description_ = description_;
            aUX();
            return result;
        }

        public Builder cloneBuilder() {
            return (Builder) super.coM9();
        }

        public Builder setField(
                com.ralrero.cOM6.lPT4.lpt3 field,
                Object value) {
            return (Builder) super.Con(field, value);
        }

        public Builder addRepeatedField(
                com.ralrero.cOM6.lPT4.lpt3 field,
                Object value) {
            return (Builder) super.COM8(field, value);
        }

        public Builder mergeFrom(x other) {
            // A NetworkConfig goes to the typed merge, and any other message uses the superclass
            // merge.
            if (other instanceof NetworkConfig) {
                return mergeFrom((NetworkConfig) other);
            }
            super.cOm7(other);
            return this;
        }

        public Builder mergeFrom(NetworkConfig other) {
            // Merging the default instance would change nothing, so it returns early.
            if (other == NetworkConfig.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite, so a merge can never clear a field. For example,
            // merging {enabled=false, title="A"} into {enabled=true, title=""} gives
            // {enabled=true, title="A"}.
            if (other.getEnabled() != false) {
                setEnabled(other.getEnabled());
            }
            if (other.hasConfig()) {
                mergeConfig(other.getConfig());
            }
            if (!other.getTitle()
                    .isEmpty()) {
                // The raw field is copied, so this builder may receive either the String or the
                // byte form.
                title_ = other.title_;

                LPt2();
            }
            if (!other.getDescription()
                    .isEmpty()) {
                description_ = other.description_;

                LPt2();
            }
            mergeUnknownFields(other.COM9);
            LPt2();
            return this;
        }

        public Builder mergeFrom(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws IOException {
            NetworkConfig parsedMessage = null;
            // If parsing fails partway, the partial message recovered from the exception is merged
            // in the finally block before the rethrow, so this builder keeps everything read up to
            // the error.
            try {
                parsedMessage = PARSER.cOm7(input, extensionRegistry);
            } catch (j e) {
                parsedMessage = (NetworkConfig) e.lpT3();
                throw e.cOm7();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private boolean enabled_;

        public Builder setEnabled(boolean value) {

            enabled_ = value;
            LPt2();
            return this;
        }

        private ClientInfo config_;
        private ay<
                ClientInfo, ClientInfo.ClientInfoBuilder, ClientInfoOrBuilder> configBuilder_;
        private Object title_ = "";
        private Object description_ = "";

        public Builder setConfig(ClientInfo value) {
            if (configBuilder_ == null) {
                // Null is rejected only on the plain-field path; with a nested builder active, the
                // value is handed to it unchecked here.
                if (value == null) {
                    throw new NullPointerException();
                }
                config_ = value;
                LPt2();
            } else {
                configBuilder_.lpT3(value);
            }

            return this;
        }

        public Builder mergeConfig(ClientInfo value) {
            if (configBuilder_ == null) {
                // With an existing config, the new value is merged into a copy of it field by
                // field; with none, the value is taken as is.
                if (config_ != null) {
                    config_ =
                            ClientInfo.newBuilderFrom(config_).mergeFrom(value).buildPartial();
                } else {
                    config_ = value;
                }
                LPt2();
            } else {
                configBuilder_.cOm7(value);
            }

            return this;
        }

        public Builder setTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            title_ = value;
            LPt2();
            return this;
        }

        public Builder setDescription(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            description_ = value;
            LPt2();
            return this;
        }

        public final Builder setUnknownFields(bg unknownFields) {
            return (Builder) super.Con(unknownFields);
        }

        public final Builder mergeUnknownFields(bg unknownFields) {
            return (Builder) super.COM8(unknownFields);
        }

        /**
         * The Builder reports itself initialized unconditionally, matching the message's own
         * check.
         */
        @Override
        public final boolean lPT6() {
            return true;
        }

    }

    /**
     * This shared empty instance is created once at class load; toBuilder and Builder.mergeFrom
     * compare against it by reference.
     */
    private static final NetworkConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new NetworkConfig();
    }

    public static NetworkConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Both cOm7 and parsePartial end in the private stream constructor, so parsing errors surface
     * as j carrying the partial message.
     */
    private static final an<NetworkConfig>
            PARSER = new com.ralrero.cOM6.com1() {
        @Override
        public Object cOm7(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws j {
            return parsePartial(input, extensionRegistry);
        }

        public NetworkConfig parsePartial(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws j {
            return new NetworkConfig(input, extensionRegistry);
        }
    };

    public static an<NetworkConfig> parser() {
        return PARSER;
    }

    @Override
    public an<NetworkConfig> lpt5() {
        return PARSER;
    }

    public NetworkConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    // Covariant forwards of the base message API.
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

    /**
     * Builders with a parent use the private parent constructor, which passes the parent to the
     * superclass.
     */
    @Override
    protected x.COm9_2 cOm7(g.cOM7 parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public x.COm9_2 lpt6() {
        return toBuilder();
    }

}
