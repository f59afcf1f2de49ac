/*
 * Holds one read-only action record of five fields (an event-type number, a label, a count, a
 * detail string and a float value) plus any unrecognized input it was parsed from. The private
 * stream constructor decodes tagged input, and PARSER wraps that constructor. lpT3(cON) writes the
 * same fields back out and coM1() sizes them, both skipping fields at their defaults. The nested
 * Builder collects values, merges other records or streams, and copies its state into a new
 * instance in buildPartial(). Each string lives in one field that switches between String and byte
 * form on demand, and the size and hash code are cached after their first computation.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.COm6;
import com.ralrero.cOM6.aa;
import com.ralrero.cOM6.an;
import com.ralrero.cOM6.ar;
import com.ralrero.cOM6.bg;
import com.ralrero.cOM6.cON;
import com.ralrero.cOM6.com1;
import com.ralrero.cOM6.g;
import com.ralrero.cOM6.i;
import com.ralrero.cOM6.j;
import com.ralrero.cOM6.lpT1;
import com.ralrero.cOM6.prn;
import com.ralrero.cOM6.x;

import java.io.IOException;

public final class ActionEvent extends g
        implements
        ActionEventOrBuilder {
    // Library entry points that forward to the typed methods below.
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

    /**
     * LPT9() and lpt6() start from this record's contents through toBuilder(), unlike Com5() and
     * cOM6(), which start empty.
     */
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
        return newBuilderForParent(parent);
    }

    @Override
    public x.COm9_2 lpt6() {
        return toBuilder();
    }

    // Use ActionEvent.newBuilder() to construct.
    private ActionEvent(g.COm9_2<?> builder) {
        super(builder);
    }
    /**
     * Builds the all-default record used as defaultInstance; count and value stay at Java's zero.
     */
    private ActionEvent() {
        eventType = 0;
        label = "";
        detail = "";
    }

    @Override
    public final bg
    lpT3() {
        // Returns the unknown-field set stored in COM9 when parsing finished; lpT3(cON), coM1(),
        // equals and hashCode all include it.
        return this.COM9;
    }
    private ActionEvent(
            prn input,
            lpT1 extensionRegistry)

            throws j {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        bg.COm9_2 unknownFields =
                bg.lpT3();
        try {
            boolean done = false;
            while (!done) {
                // Each tag packs a field number with an encoding code as number*8+code: 8, 18, 24,
                // 34 and 45 are fields 1 to 5, matching the numbers written in lpT3(cON), with
                // code 0 for the int fields, 2 for the strings and 5 for the float. A tag of 0
                // ends the loop.
                int tag = input.lpT3();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Java picks the case by value, so this default, though listed first, only
                    // sees tags other than 0, 8, 18, 24, 34 and 45; they go to lpT3 with the
                    // unknown-field collector, and a false result stops the loop.
                    default:
                        if (!lpT3(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    case 8:
                        // Stored as a raw number, so values outside EventType's 0 to 4 survive a
                        // round trip.
                        eventType = input.LpT2();
                        break;
                    case 18:
                        // The value from com9() goes straight into the Object field; getLabel()
                        // and getLabelBytes() convert between forms later.
                        label = input.com9();
                        break;
                    case 24:
                        count = input.LPT1();
                        break;
                    case 34:
                        detail = input.com9();
                        break;
                    case 45:
                        value = input.COM8();
                        break;
                }
            }
        } catch (j e) {
            // The partly filled message is handed to the exception through lpT3(this), and the
            // Builder's stream mergeFrom merges whatever e.lpT3() returns.
            throw e.lpT3(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped in j the same way, so this constructor only ever throws
            // j.
            throw new j(e).lpT3(this);
        } finally {
            // Runs even when parsing fails, so fields and unknown data read before the error stay
            // on the message passed to the exception.
            this.COM9 = unknownFields.lpT3();
            lpT9();
        }
    }

    public static final com.ralrero.cOM6.lPT4.COm9_2
    getDescriptor() {
        return LocationProto.actionEventDescriptor;
    }

    @Override
    protected g.lpt3
    i_() {
        return LocationProto.actionEventAccessorTable
                .lpT3(
                        ActionEvent.class, Builder.class);
    }

    /**
     * Raw event-type number; 0 matches EventType.INSTALL and is the default skipped on output.
     */
    private int eventType;

    public int getEventTypeValue() {
        return eventType;
    }

    /**
     * Either a String or a COm6 byte form; volatile so a reference swapped in by one getter is
     * seen by other threads.
     */
    private volatile Object label;

    // Holds either the decoded string or its bytes; the requested form is cached.
    public String getLabel() {
        // Example: after parsing, the first getLabel() call decodes through COM9() and stores the
        // String, so later calls return it directly.
        Object ref = this.label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            this.label = s;
            return s;
        }
    }

    public COm6
    getLabelBytes() {
        // Mirror of getLabel(): a String is encoded once with COm6.lpT3 and the bytes replace it,
        // so alternating calls switch the stored form back and forth.
        Object ref = this.label;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3(
                            (String) ref);
            this.label = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    private int count;

    public int getCount() {
        return count;
    }

    private volatile Object detail;

    /**
     * Same lazy String/bytes caching as getLabel(), applied to detail.
     */
    public String getDetail() {
        Object ref = this.detail;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            this.detail = s;
            return s;
        }
    }

    public COm6
    getDetailBytes() {
        Object ref = this.detail;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3(
                            (String) ref);
            this.detail = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    private float value;

    public float getValue() {
        return value;
    }

    /**
     * Cache of the lPT6() answer: -1 means not yet computed, 1 means true.
     */
    private byte memoizedInitialized = -1;

    @Override
    public final boolean lPT6() {
        byte isInitialized = memoizedInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is checked, so the first call records true.
        memoizedInitialized = 1;
        return true;
    }

    @Override
    public void lpT3(cON output)
            throws IOException {
        // Each field is written only when it differs from its default: eventType other than
        // INSTALL's number, nonzero count and value, and strings gated on COM8() of their byte
        // form.
        if (eventType
                != EventType.INSTALL.lpT3()) {
            output.Con(1, eventType);
        }
        // Calling getLabelBytes() here also caches the byte form into label, which is what g.lpT3
        // then receives.
        if (!getLabelBytes().COM8()) {
            g.lpT3(output, 2, label);
        }
        if (count
                != 0) {
            output.cOm7(3, count);
        }
        if (!getDetailBytes().COM8()) {
            g.lpT3(output, 4, detail);
        }
        if (value != 0F) {
            output.lpT3(5, value);
        }
        // Unknown fields from parsing are appended after the known ones.
        COM9.lpT3(output);
    }

    @Override
    public int coM1() {
        // lpT3 holds the cached size, -1 until computed; the record has no setters, so one
        // computation stays valid.
        int size = lpT3;
        if (size != -1) {
            return size;
        }

        // Each condition below must match lpT3(cON) exactly, or the reported size would differ
        // from the bytes written.
        size = 0;
        if (eventType
                != EventType.INSTALL.lpT3()) {
            size += cON
                    .coM9(1, eventType);
        }
        if (!getLabelBytes().COM8()) {
            size += g.lpT3(2, label);
        }
        if (count
                != 0) {
            size += cON
                    .COM9(3, count);
        }
        if (!getDetailBytes().COM8()) {
            size += g.lpT3(4, detail);
        }
        if (value != 0F) {
            size += cON
                    .cOm7(5, value);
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
        if (!(obj instanceof ActionEvent)) {
            // Other types fall back to the inherited comparison.
            return super.equals(obj);
        }
        ActionEvent other = (ActionEvent) obj;

        if (eventType != other.eventType) return false;
        // Compared as decoded text, so a label held as bytes on one side and as a String on the
        // other still matches.
        if (!getLabel()
                .equals(other.getLabel())) return false;
        if (getCount()
                != other.getCount()) return false;
        if (!getDetail()
                .equals(other.getDetail())) return false;
        // Bit patterns are compared, so NaN equals NaN while 0.0F and -0.0F differ.
        if (Float.floatToIntBits(getValue())
                != Float.floatToIntBits(
                other.getValue())) return false;
        if (!COM9.equals(other.COM9)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // cOm7 caches the hash; 0 means not computed, so a hash that happens to be 0 is recomputed
        // on each call.
        if (cOm7 != 0) {
            return cOm7;
        }
        // Each field mixes in its number with 37 and its value with 53; the fields are the ones
        // equals compares, so equal records hash alike.
        int hash = 779;
        hash = hash + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + eventType;
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getLabel().hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getCount();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getDetail().hashCode();
        hash = (37 * hash) + 5;
        hash = (53 * hash) + Float.floatToIntBits(
                getValue());
        hash = (29 * hash) + COM9.hashCode();
        cOm7 = hash;
        return hash;
    }

    public Builder
    toBuilder() {
        // The default instance has nothing to copy, so it gets a fresh Builder.
        return this == defaultInstance
                ? new Builder() : new Builder().mergeFrom(this);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder
    newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Builder
    newBuilder(ActionEvent prototype) {
        // Starts from defaults and overlays the prototype's non-default fields.
        return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    protected Builder
    newBuilderForParent(g.cOM7 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static final class Builder
            extends g.COm9_2
            implements
            ActionEventOrBuilder {
        // Library entry points that forward to the typed methods below.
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

        /**
         * Con(bg) and LPT1(bg) replace the unknown fields, while the COM8(bg) and COM9(bg) forms
         * above merge them.
         */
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

        /**
         * Builder fields mirror the record's; label and detail start as empty strings like the
         * default instance.
         */
        private int eventType;

        /**
         * Each setter stores the value, calls LPt2() and returns this for chaining.
         */
        public Builder setEventTypeValue(int value) {
            eventType = value;
            LPt2();
            return this;
        }

        private Object label = "";

        private int count;

        public Builder setCount(int value) {

            this.count = value;
            LPt2();
            return this;
        }

        private Object detail = "";

        private float value;

        public Builder setValue(float value) {

            this.value = value;
            LPt2();
            return this;
        }

        @Override
        protected g.lpt3
        cOm7() {
            return LocationProto.actionEventAccessorTable
                    .lpT3(
                            ActionEvent.class, Builder.class);
        }

        // Construct using ActionEvent.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                g.cOM7 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (g.Con) {
            }
        }

        @Override
        public com.ralrero.cOM6.lPT4.COm9_2
        COM8() {
            return LocationProto.actionEventDescriptor;
        }

        public ActionEvent
        getDefaultInstanceForType() {
            return ActionEvent.getDefaultInstance();
        }

        public ActionEvent build() {
            ActionEvent result = buildPartial();
            // lPT6() on the record returns true on every reachable path, so nothing is thrown here
            // and build() gives the same result as buildPartial().
            if (!result.lPT6()) {
                throw Con(result);
            }
            return result;
        }

        public ActionEvent
        buildPartial() {
            // Strings are copied as the same object, whichever form they are in; the builder keeps
            // its own values afterwards.
            ActionEvent result = new ActionEvent(this);
            result.eventType = eventType;
            result.label = label;
            result.count = count;
            result.detail = detail;
            result.value = value;
            aUX();
            return result;
        }

        public Builder clone() {
            // Cloning goes through the inherited coM9() and is cast back to this Builder type.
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
            if (other instanceof ActionEvent) {
                return mergeFrom((ActionEvent) other);
            } else {
                super.cOm7(other);
                return this;
            }
        }

        public Builder mergeFrom(ActionEvent other) {
            // Merging the default instance changes nothing and returns early.
            if (other == ActionEvent.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite: with count 5 in the builder and 0 in other, count
            // stays 5, so a merge can never reset a field to zero or empty.
            if (other.eventType != 0) {
                setEventTypeValue(other.getEventTypeValue());
            }
            if (!other.getLabel().isEmpty()) {
                // The stored object is copied directly, skipping any String/bytes conversion.
                label = other.label;
                LPt2();
            }
            if (other.getCount()
                    != 0) {
                setCount(other.getCount());
            }
            if (!other.getDetail().isEmpty()) {
                detail = other.detail;
                LPt2();
            }
            if (other.getValue() != 0F) {
                setValue(other.getValue());
            }
            // Unknown fields are merged, not replaced.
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
            ActionEvent parsedMessage = null;
            try {
                // Parses a full record into a new instance and then merges it, rather than writing
                // into the builder directly.
                parsedMessage = PARSER.cOm7(input, extensionRegistry);
            } catch (j e) {
                // On a parse error the partial record is recovered and merged in the finally block
                // before e.cOm7() is thrown, so fields read before the error are kept.
                parsedMessage = (ActionEvent) e.lpT3();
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
            return (Builder) super.Con(unknownFields);
        }

        public final Builder mergeUnknownFields(
                final bg unknownFields) {
            return (Builder) super.COM8(unknownFields);
        }
    }

    private static final ActionEvent defaultInstance;

    static {
        // Built with the no-argument constructor, so every field holds its default; toBuilder()
        // and mergeFrom compare against this exact object.
        defaultInstance = new ActionEvent();
    }

    public static ActionEvent getDefaultInstance() {
        return defaultInstance;
    }

    private static final an<ActionEvent>
            PARSER = new com1<ActionEvent>() {
        @Override
        public ActionEvent
        cOm7(
                prn input,
                lpT1 extensionRegistry)
                throws j {
            // Each parse runs the stream constructor and yields a new record.
            return new ActionEvent(input, extensionRegistry);
        }
    };

    public static an<ActionEvent> parser() {
        return PARSER;
    }

    @Override
    public an<ActionEvent> lpt5() {
        return PARSER;
    }

    public ActionEvent getDefaultInstanceForType() {
        return defaultInstance;
    }

    public enum EventType
            implements ar {

        /**
         * <code>INSTALL = 0;</code>
         */
        INSTALL(0),
        /**
         * <code>IAP = 1;</code>
         */
        IAP(1),
        /**
         * <code>SHOW = 2;</code>
         */
        SHOW(2),
        /**
         * <code>CLICK = 3;</code>
         */
        CLICK(3),
        /**
         * <code>FINISH = 4;</code>
         */
        FINISH(4),
        /**
         * Stands for numbers outside this list and has no number of its own.
         */
        UNRECOGNIZED(-1),;

        @Override
        public final int lpT3() {
            // Asking UNRECOGNIZED for its number throws instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }

        private static final i.cOM7<EventType>
                internalValueMap =
                new i.cOM7<EventType>() {
                };

        private static final EventType[] VALUES = values();

        private final int number;

        private EventType(int value) {
            this.number = value;
        }
    }
}
