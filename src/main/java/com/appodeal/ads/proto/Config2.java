/*
 * Holds a message with a float score, a title string and two repeated string lists, urls and tags,
 * and reads and writes it as a tagged binary stream. The private parsing constructor, reached
 * through PARSER, loops over tags and fills the fields. lpT3(cON) writes fields 1 to 4 in order,
 * followed by the retained unknown fields, and coM1 computes the matching byte count. Builder
 * gathers values, and buildPartial hands them to a new Config2; builder bits track whether each
 * list is the builder's own copy, so adds made after a build go into a fresh list. Many overrides
 * with library names just forward to typed methods such as build, mergeFrom and toBuilder.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.aa;
import com.ralrero.cOM6.an;
import com.ralrero.cOM6.as;
import com.ralrero.cOM6.bg;
import com.ralrero.cOM6.cON;
import com.ralrero.cOM6.g;
import com.ralrero.cOM6.j;
import com.ralrero.cOM6.lpT1;
import com.ralrero.cOM6.n;
import com.ralrero.cOM6.o;
import com.ralrero.cOM6.prn;
import com.ralrero.cOM6.x;

import java.io.IOException;

public final class Config2 extends g implements
        Config2OrBuilder {
    private float score;
    /**
     * Holds the title either as a String or as a COm6. getTitle and getTitleBytes each store the
     * form they produce, so a repeated call of the same kind skips the conversion.
     */
    private volatile Object title;
    private o urls;
    private o tags;
    /**
     * -1 means not yet checked, 1 means checked and passing, and 0 means failing; lPT6 reads and
     * sets it.
     */
    private byte memoizedIsInitialized = -1;

    // Untyped library entry points forward to the typed methods below.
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

    /**
     * Fields stay at their Java defaults here; buildPartial assigns them right after this runs.
     */
    private Config2(g.COm9_2<?> builder) {
        super(builder);
    }
    /**
     * The defaults are an empty title and both lists on the shared value n.lpT3. DEFAULT_INSTANCE
     * is made with this constructor, and the parsing constructor starts from it.
     */
    private Config2() {
        title = "";
        urls = n.lpT3;
        tags = n.lpT3;
    }

    @Override
    public final bg lpT3() {
        return COM9;
    }
    private Config2(
            prn input,
            lpT1 extensionRegistry)
            throws j {
        // A null extensionRegistry is rejected before any input is read.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 1 is set once urls has been replaced by a fresh n during this parse, and bit 2 does
        // the same for tags.
        int mutable_bitField0_ = 0;
        bg.COm9_2 unknownFieldSetBuilder =
                bg.lpT3();
        try {
            boolean done = false;
            while (!done) {
                // tag = field number << 3 | wire type
                int tag = input.lpT3();
                switch (tag) {
                    // Tag 0 ends the loop; a read at the end of the input yields it.
                    case 0:
                        done = true;
                        break;
                    // 13 = (1 << 3) | 5, so field 1 with the 32-bit wire type that carries the
                    // float score.
                    case 13: {

                        score = input.COM8();
                        break;
                    }
                    // 18 = (2 << 3) | 2, the length-delimited title. If the title appears twice,
                    // the later value replaces the earlier one.
                    case 18: {
                        String s = input.com9();

                        title = s;
                        break;
                    }
                    // 26 = (3 << 3) | 2. The first url swaps the shared initial value for a new n
                    // and sets bit 1, and later ones append to it, so urls "a" then "b" give [a,
                    // b].
                    case 26: {
                        String s = input.com9();
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            urls = new n();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        urls.add(s);
                        break;
                    }
                    // 34 = (4 << 3) | 2, and tags are handled the same way as urls, but under bit
                    // 2.
                    case 34: {
                        String s = input.com9();
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            tags = new n();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        tags.add(s);
                        break;
                    }
                    default: {
                        // Tags not listed above go to lpT3, which is handed
                        // unknownFieldSetBuilder. A false result stops parsing.
                        if (!lpT3(
                                input, unknownFieldSetBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (j e) {
            // Both handlers attach this partly filled message to the thrown j, and
            // Builder.mergeFrom(prn, lpT1) reads it back from there.
            throw e.lpT3(this);
        } catch (IOException e) {
            throw new j(
                    e).lpT3(this);
        } finally {
            // Runs whether parsing succeeds or fails, so a replaced list is passed through COM9
            // and unknown fields are stored even when an exception carries this message out.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                urls = urls.COM9();
            }
            if (((mutable_bitField0_ & 0x00000002) != 0)) {
                tags = tags.COM9();
            }
            this.COM9 = unknownFieldSetBuilder.lpT3();
            lpT9();
        }
    }
    public static final com.ralrero.cOM6.lPT4.COm9_2
    getDescriptor() {
        return com.appodeal.ads.proto.LocationProto.config2Descriptor;
    }

    @Override
    protected g.lpt3
    i_() {
        return com.appodeal.ads.proto.LocationProto.config2FieldAccessorTable
                .lpT3(
                        Config2.class, Builder.class);
    }
    public float getScore() {
        return score;
    }
    /**
     * Converts the stored COm6 to a String once and keeps the String, so later calls return it
     * directly.
     */
    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            title = s;
            return s;
        }
    }

    /**
     * The reverse of getTitle: it converts a String to a COm6 and keeps the COm6 for lpT3(cON) and
     * coM1, which both check it.
     */
    public com.ralrero.cOM6.COm6 getTitleBytes() {
        Object ref = title;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            title = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    public as
    getUrlsList() {
        return urls;
    }

    public int getUrlsCount() {
        return urls.size();
    }

    public as
    getTagsList() {
        return tags;
    }

    public int getTagsCount() {
        return tags.size();
    }

    /**
     * No field here has a check that can fail, so the first call records 1 and later calls return
     * the stored answer.
     */
    @Override
    public final boolean lPT6() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void lpT3(cON output)
            throws IOException {
        // A score of 0 is not written, and neither is -0.0, because -0.0F != 0F is false in Java;
        // a reader then gets the default 0.
        if (score != 0F) {
            output.lpT3(1, score);
        }
        // An empty title is skipped. Empty lists write nothing because their loops do not run.
        if (!getTitleBytes().COM8()) {
            g.lpT3(output, 2, title);
        }
        for (int i = 0; i < urls.size(); i++) {
            g.lpT3(output, 3, urls.Con(i));
        }
        for (int i = 0; i < tags.size(); i++) {
            g.lpT3(output, 4, tags.Con(i));
        }
        COM9.lpT3(output);
    }

    @Override
    public int coM1() {
        // The size is stored in this.lpT3 after the first full count; -1 means it has not been
        // computed yet.
        int size = this.lpT3;
        if (size != -1) return size;

        size = 0;
        if (score != 0F) {
            size += cON
                    .cOm7(1, score);
        }
        if (!getTitleBytes().COM8()) {
            size += g.lpT3(2, title);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < urls.size(); i++) {
                dataSize += lpT3(urls.Con(i));
            }
            size += dataSize;
            // dataSize adds what lpT3 returns for each string, and each element also costs one tag
            // byte, because 26 fits in a single varint byte. Two urls add lpT3 for each plus 2.
            size += 1 * getUrlsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < tags.size(); i++) {
                dataSize += lpT3(tags.Con(i));
            }
            size += dataSize;
            // The tag 34 also takes one byte per element.
            size += 1 * getTagsList().size();
        }
        size += COM9.coM1();
        this.lpT3 = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Config2)) {
            // Objects that are not a Config2 are left to the superclass comparison.
            return super.equals(obj);
        }
        Config2 other = (Config2) obj;

        // Compares the raw bits, so two NaN scores count as equal and 0.0 differs from -0.0.
        if (Float.floatToIntBits(getScore())
             != Float.floatToIntBits(
                     other.getScore())) return false;
        if (!getTitle()
                .equals(other.getTitle())) return false;
        if (!getUrlsList()
                .equals(other.getUrlsList())) return false;
        if (!getTagsList()
                .equals(other.getTagsList())) return false;
        if (!COM9.equals(other.COM9)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in cOm7, and 0 means not yet computed. A hash that truly works out to
        // 0 is therefore recomputed on every call.
        if (cOm7 != 0) {
            return cOm7;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + Float.floatToIntBits(
                getScore());
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getTitle().hashCode();
        // Lists add their field number and contents only when non-empty, while score and title are
        // always mixed in.
        if (getUrlsCount() > 0) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getUrlsList().hashCode();
        }
        if (getTagsCount() > 0) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getTagsList().hashCode();
        }
        hash = (29 * hash) + COM9.hashCode();
        cOm7 = hash;
        return hash;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Config2 prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
        // The default instance gets a plain new Builder; any other message is copied in through
        // mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(
            g.cOM7 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    public static final class Builder extends
            g.COm9_2 implements
            Config2OrBuilder {
        /**
         * Bit 1 is set while urls is a copy that this builder owns and may add to, and bit 2 does
         * the same for tags. When a bit is clear, the list may be shared with a built message or
         * merged source.
         */
        private int bitField0_;
        private float score ;
        private Object title = "";
        private o urls = n.lpT3;
        private o tags = n.lpT3;

        // Untyped library entry points forward to the typed methods below.
        @Override
        public aa.COm9_2 COM8(prn input, lpT1 extensionRegistry) throws IOException {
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
        public com.ralrero.cOM6.cOM7.COm9_2 Con(prn input, lpT1 extensionRegistry)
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
        public com.ralrero.cOM6.COm9_2.COm9_3 cOm7(prn input, lpT1 extensionRegistry)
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
            return com.appodeal.ads.proto.LocationProto.config2FieldAccessorTable
                    .lpT3(Config2.class, Builder.class);
        }
        private Builder() {
            initFields();
        }

        private Builder(
                g.cOM7 parent) {
            super(parent);
            initFields();
        }
        private void initFields() {
            boolean useFieldBuilders = g.Con;
        }

        @Override
        public com.ralrero.cOM6.lPT4.COm9_2 COM8() {
            return com.appodeal.ads.proto.LocationProto.config2Descriptor;
        }

        public Config2 getDefaultInstanceForType() {
            return Config2.getDefaultInstance();
        }

        public Config2 build() {
            Config2 result = buildPartial();
            // Throws Con(result) when lPT6 reports false. Config2's lPT6 has no failing check in
            // this code.
            if (!result.lPT6()) {
                throw Con(result);
            }
            return result;
        }

        public Config2 buildPartial() {
            Config2 result = new Config2(this);
            result.score = score;
            result.title = title;
            // The built message gets the same list objects as the builder. Clearing the bit makes
            // ensureUrlsIsMutable or ensureTagsIsMutable copy before the builder's next add, so
            // the built message's lists are not changed later.
            if ((bitField0_ & 0x00000001) != 0) {
                urls = urls.COM9();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.urls = urls;
            if ((bitField0_ & 0x00000002) != 0) {
                tags = tags.COM9();
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.tags = tags;
            aUX();
            return result;
        }

        public Builder cloneBuilder() {
            return (Builder)super.coM9();
        }
        public Builder setField(com.ralrero.cOM6.lPT4.lpt3 field, Object value) {
            return (Builder) super.Con(field, value);
        }

        public Builder addRepeatedField(
                com.ralrero.cOM6.lPT4.lpt3 field,
                Object value) {
            return (Builder)super.COM8(field, value);
        }
        public Builder mergeFrom(x other) {
            // Other message types go to the superclass merge.
            if (other instanceof Config2) {
                return mergeFrom((Config2)other);
            } else {
                super.cOm7(other);
                return this;
            }
        }
        public Builder mergeFrom(Config2 other) {
            // Scalars overwrite only when the source is non-default. Merging a source with score 0
            // and an empty title leaves the builder's score and title as they were.
            if (other == getDefaultInstance()) return this;
            if (other.getScore() != 0F) {
                setScore(other.getScore());
            }
            if (!other.getTitle().isEmpty()) {
                title = other.title;
                LPt2();
            }
            if (!other.urls.isEmpty()) {
                // An empty builder list adopts the source list without copying, and clearing the
                // bit forces a copy on the next add. A non-empty list appends instead, so [a]
                // merged with [b] gives [a, b].
                if (urls.isEmpty()) {
                    urls = other.urls;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureUrlsIsMutable();
                    urls.addAll(other.urls);
                }
                LPt2();
            }
            if (!other.tags.isEmpty()) {
                if (tags.isEmpty()) {
                    tags = other.tags;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    ensureTagsIsMutable();
                    tags.addAll(other.tags);
                }
                LPt2();
            }
            mergeUnknownFields(other.COM9);
            LPt2();
            return this;
        }
        @Override
        public final boolean lPT6() {
            return true;
        }
        public Builder mergeFrom(
                prn input,
                lpT1 extensionRegistry)
                throws IOException {
            // If parsing fails, the partly parsed message taken from the exception is still merged
            // in the finally block before the exception propagates. Fields read before the error
            // therefore land in this builder.
            Config2 parsedMessage = null;
            try {
                parsedMessage = PARSER.cOm7(input, extensionRegistry);
            } catch (j e) {
                parsedMessage = (Config2) e.lpT3();
                throw e.cOm7();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Any float is accepted, including 0, which lpT3(cON) then leaves out.
         */
        public Builder setScore(float value) {

            score = value;
            LPt2();
            return this;
        }

        public Builder setTitle(
                String value) {
            // A null title is rejected, so the title field never holds null.
            if (value == null) {
    throw new NullPointerException();
  }

            title = value;
            LPt2();
            return this;
        }
        private void ensureUrlsIsMutable() {
            // Copies into a new n only when bit 1 is clear; while the bit is set, adds go to the
            // list the builder already owns.
            if (!((bitField0_ & 0x00000001) != 0)) {
                urls = new n(urls);
                bitField0_ |= 0x00000001;
             }
        }

        private void ensureTagsIsMutable() {
            if (!((bitField0_ & 0x00000002) != 0)) {
                tags = new n(tags);
                bitField0_ |= 0x00000002;
             }
        }

        public Builder addTags(
                String value) {
            if (value == null) {
    throw new NullPointerException();
  }
            // Copies tags first if they may be shared, so adding after build or after adopting a
            // merged list leaves the other holder untouched.
            ensureTagsIsMutable();
            tags.add(value);
            LPt2();
            return this;
        }

        public final Builder setUnknownFields(
                final bg unknownFields) {
            return (Builder) super.Con(unknownFields);
        }

        public final Builder mergeUnknownFields(
                final bg unknownFields) {
            return (Builder) super.COM8(unknownFields);
        }
    }

    private static final Config2 DEFAULT_INSTANCE;
    static {
        // Built by the no-argument constructor, so every field holds its default.
        // mergeFrom(Config2) treats this exact instance as having nothing to merge.
        DEFAULT_INSTANCE = new Config2();
    }

    public static Config2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final an<Config2>
            PARSER = new com.ralrero.cOM6.com1() {
        @Override
        public Object cOm7(
                prn input,
                lpT1 extensionRegistry)
                throws j {
            return parsePartialFrom(input, extensionRegistry);
        }

        public Config2 parsePartialFrom(
                prn input,
                lpT1 extensionRegistry)
                throws j {
            // Each parse runs the private parsing constructor. A failure surfaces as a j that
            // carries the partly filled message.
            return new Config2(input, extensionRegistry);
        }
    };

    public static an<Config2> parser() {
        return PARSER;
    }

    @Override
    public an<Config2> lpt5() {
        return PARSER;
    }

    public Config2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
