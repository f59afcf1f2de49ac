/*
 * Holds a read-only record of fourteen fields (eight text, four long, one int and one flag) that
 * can be read from and written to a tagged binary stream through the com.ralrero.cOM6 runtime.
 * Reading runs through PARSER into the private stream constructor, which fills fields one tag at a
 * time and keeps unrecognised tags in COM9. Writing, sizing, equality and hashing each visit the
 * fields in field-number order, and size and hash are cached after their first computation. New
 * values are assembled in the nested Builder, either by setters or by merging another Config or a
 * stream, and buildPartial copies them into a new Config.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.COm6;
import com.ralrero.cOM6.aa;
import com.ralrero.cOM6.an;
import com.ralrero.cOM6.bg;
import com.ralrero.cOM6.g;
import com.ralrero.cOM6.i;
import com.ralrero.cOM6.j;
import com.ralrero.cOM6.x;

import java.io.IOException;

/**
 * Config has no setters, so after construction the only field writes are the getters caching a
 * converted text form. Instances come from three places: the field-less constructor for
 * DEFAULT_INSTANCE, the stream constructor used by PARSER, and the builder constructor used by
 * buildPartial.
 */
public final class Config extends
        g implements
        ConfigOrBuilder {
    // Use Config.newBuilder() to construct.
    private Config(g.COm9_2<?> builder) {
        super(builder);
    }
    /**
     * Text fields start as "" and the numeric and flag fields keep Java's zero and false, so a new
     * instance equals the all-default message. The stream constructor calls this first, so any
     * field missing from the input stays at these values.
     */
    private Config() {
        firstText_ = "";
        secondText_ = "";
        fourthText_ = "";
        fifthText_ = "";
        seventhText_ = "";
        eighthText_ = "";
        eleventhText_ = "";
        twelfthText_ = "";
    }

    // Library entry points forwarding to the typed methods below.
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
        return newBuilderWithParent(parent);
    }

    @Override
    public x.COm9_2 lpt6() {
        return toBuilder();
    }

    @Override
    public final bg
    lpT3() {
        return this.COM9;
    }
    /**
     * Reads tags until the stream reports 0 or an unrecognised tag tells it to stop. Each case
     * label is a field number shifted left three bits plus a wire type, for example 10 = (1 << 3)
     * | 2 for text field 1 and 24 = (3 << 3) | 0 for number field 3. When a field appears more
     * than once, the last value read overwrites the earlier ones.
     */
    private Config(
            com.ralrero.cOM6.prn input,
            com.ralrero.cOM6.lpT1 extensionRegistry) throws j {
        this();
        // `throw null` raises a NullPointerException, so a null registry fails before any input is
        // consumed.
        if (extensionRegistry == null) {
            throw null;
        }
        bg.COm9_2 unknownFields =
                bg.lpT3();
        try {
            boolean done = false;
            while (!done) {
                // A return value of 0 ends the loop through case 0. Any other value selects a
                // field, or falls through to default.
                int tag = input.lpT3();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        String s = input.com9();

                        firstText_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.com9();

                        secondText_ = s;
                        break;
                    }
                    case 24: {

                        thirdTimestamp_ = input.COM9();
                        break;
                    }
                    case 34: {
                        String s = input.com9();

                        fourthText_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.com9();

                        fifthText_ = s;
                        break;
                    }
                    // Tag 48 = (6 << 3) | 0 holds the flag, read with LPt1(). Tag 72 for the ninth
                    // count uses LPT1(), which differs from LPt1 only in capitalisation, so take
                    // care not to swap the two.
                    case 48: {

                        sixthFlag_ = input.LPt1();
                        break;
                    }
                    // Tag 58 belongs to field 7, the one exposed through getEleventhText; the
                    // backing field names do not always follow the getter names.
                    case 58: {
                        String s = input.com9();

                        seventhText_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.com9();

                        eighthText_ = s;
                        break;
                    }
                    case 72: {

                        ninthCount_ = input.LPT1();
                        break;
                    }
                    case 80: {

                        tenthNumber_ = input.COM9();
                        break;
                    }
                    case 90: {
                        String s = input.com9();

                        eleventhText_ = s;
                        break;
                    }
                    case 98: {
                        String s = input.com9();

                        twelfthText_ = s;
                        break;
                    }
                    case 104: {

                        thirteenthNumber_ = input.COM9();
                        break;
                    }
                    case 112: {

                        fourteenthNumber_ = input.COM9();
                        break;
                    }
                    // Unrecognised tags are passed to lpT3 together with unknownFields, so they
                    // are kept and written back out later. When lpT3 returns false, parsing stops
                    // at that point without raising an error.
                    default: {
                        if (!lpT3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (j e) {
            // Passing this to e.lpT3 ties the partly filled instance to the exception.
            // Builder.mergeFrom(prn, lpT1) later reads it back with e.lpT3().
            throw e.lpT3(this);
        } catch (IOException e) {
            // Any other IOException is wrapped in a j, so callers only have to catch j.
            throw new j(
                    e).lpT3(this);
        } finally {
            // The finally block runs on success and on failure alike, so COM9 is always set and
            // lpT9() is always called, even for a partly parsed instance.
            this.COM9 = unknownFields.lpT3();
            lpT9();
        }
    }
    public static final com.ralrero.cOM6.lPT4.COm9_2
    getDefaultDescriptor() {
        return LocationProto.configDescriptor;
    }

    /**
     * Looks up the accessor table in LocationProto keyed by this class and its Builder;
     * Builder.cOm7 returns the same lookup.
     */
    @Override
    protected g.lpt3
    i_() {
        return LocationProto.configFieldAccessorTable
                .lpT3(
                        Config.class, Builder.class);
    }

    public static final int FIRST_TEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a COm6. The getters swap one form for the other and store the
     * result, and the field is volatile so a swap made by one thread is visible to the others.
     * Both forms hold the same text, so a race between the getters only repeats a conversion.
     */
    private volatile Object firstText_;


    /**
     * When the field still holds a COm6, it is decoded with COM9() and the String replaces it, so
     * later calls return without converting.
     */
    public String getFirstText() {
        Object ref = firstText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            firstText_ = s;
            return s;
        }
    }

    /**
     * The opposite conversion: a stored String is encoded with COm6.lpT3 and cached. Serialisation
     * calls this for every text field, so after writing, the fields hold the COm6 form until a
     * String getter is called.
     */
    public COm6
    getFirstTextBytes() {
        Object ref = firstText_;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3((String) ref);
            firstText_ = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    public static final int SECOND_TEXT_FIELD_NUMBER = 2;
    private volatile Object secondText_;


    public String getSecondText() {
        Object ref = secondText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            secondText_ = s;
            return s;
        }
    }

    public COm6
    getSecondTextBytes() {
        Object ref = secondText_;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3((String) ref);
            secondText_ = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    /**
     * Number field 3 is read from tag 24. It is written only when non-zero, so a value of 0 and an
     * absent value look the same to a reader.
     */
    public static final int THIRD_TIMESTAMP_FIELD_NUMBER = 3;
    private long thirdTimestamp_;


    public long getThirdTimestamp() {
        return thirdTimestamp_;
    }

    public static final int FOURTH_TEXT_FIELD_NUMBER = 4;
    private volatile Object fourthText_;


    public String getFourthText() {
        Object ref = fourthText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            fourthText_ = s;
            return s;
        }
    }

    public COm6
    getFourthTextBytes() {
        Object ref = fourthText_;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3((String) ref);
            fourthText_ = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    /**
     * Field number 5, tag 42, is stored in fifthText_ but exposed through getSeventhText and
     * getSeventhTextBytes. Any change to one of these must keep all three in step.
     */
    public static final int SEVENTH_TEXT_FIELD_NUMBER = 5;
    private volatile Object fifthText_;


    public String getSeventhText() {
        Object ref = fifthText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            fifthText_ = s;
            return s;
        }
    }

    public COm6
    getSeventhTextBytes() {
        Object ref = fifthText_;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3((String) ref);
            fifthText_ = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    /**
     * Field 6 is written only when true, so false and absent cannot be told apart after a round
     * trip.
     */
    public static final int SIXTH_FLAG_FIELD_NUMBER = 6;
    private boolean sixthFlag_;

    @Deprecated public boolean isSixthFlag() {
        return sixthFlag_;
    }

    /**
     * Field number 7 is stored in seventhText_ and reached through getEleventhText, with tag 58.
     */
    public static final int ELEVENTH_TEXT_FIELD_NUMBER = 7;
    private volatile Object seventhText_;


    public String getEleventhText() {
        Object ref = seventhText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            seventhText_ = s;
            return s;
        }
    }

    public COm6
    getEleventhTextBytes() {
        Object ref = seventhText_;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3((String) ref);
            seventhText_ = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    public static final int EIGHTH_TEXT_FIELD_NUMBER = 8;
    private volatile Object eighthText_;


    public String getEighthText() {
        Object ref = eighthText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            eighthText_ = s;
            return s;
        }
    }

    public COm6
    getEighthTextBytes() {
        Object ref = eighthText_;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3((String) ref);
            eighthText_ = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    /**
     * The only int field. It is sent with output.cOm7 and sized with cON.COM9, while the long
     * fields use lpT3 and Con.
     */
    public static final int NINTH_COUNT_FIELD_NUMBER = 9;
    private int ninthCount_;


    public int getNinthCount() {
        return ninthCount_;
    }

    public static final int TENTH_NUMBER_FIELD_NUMBER = 10;
    private long tenthNumber_;


    public long getTenthNumber() {
        return tenthNumber_;
    }

    /**
     * Field number 11, tag 90, is stored in eleventhText_ behind getTwelfthText. Field number 12,
     * tag 98, is stored in twelfthText_ behind getTwelfthTextValue.
     */
    public static final int TWELFTH_TEXT_FIELD_NUMBER = 11;
    private volatile Object eleventhText_;


    public String getTwelfthText() {
        Object ref = eleventhText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            eleventhText_ = s;
            return s;
        }
    }

    public COm6
    getTwelfthTextBytes() {
        Object ref = eleventhText_;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3((String) ref);
            eleventhText_ = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    public static final int TWELFTH_TEXT_VALUE_FIELD_NUMBER = 12;
    private volatile Object twelfthText_;


    public String getTwelfthTextValue() {
        Object ref = twelfthText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            COm6 bs =
                    (COm6) ref;
            String s = bs.COM9();
            twelfthText_ = s;
            return s;
        }
    }

    public COm6
    getTwelfthTextValueBytes() {
        Object ref = twelfthText_;
        if (ref instanceof String) {
            COm6 b =
                    COm6.lpT3((String) ref);
            twelfthText_ = b;
            return b;
        } else {
            return (COm6) ref;
        }
    }

    public static final int THIRTEENTH_NUMBER_FIELD_NUMBER = 13;
    private long thirteenthNumber_;


    public long getThirteenthNumber() {
        return thirteenthNumber_;
    }

    public static final int FOURTEENTH_NUMBER_FIELD_NUMBER = 14;
    private long fourteenthNumber_;


    public long getFourteenthNumber() {
        return fourteenthNumber_;
    }

    /**
     * -1 means not yet computed and 1 means initialised. Nothing in this class sets it to 0, so
     * lPT6 always ends up returning true, and Builder.build never throws for a Config built here.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean
    lPT6() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order and skips any field at its default: empty
     * text, zero numbers or a false flag. Unknown fields in COM9 go last, so they come after every
     * known field. Any condition changed here must also be changed in coM1, or the size computed
     * in advance will not match the bytes written.
     */
    @Override
    public void lpT3(com.ralrero.cOM6.cON output)
            throws
            IOException {
        // getFirstTextBytes() is called for its COM8() test and also caches the COm6 form in
        // firstText_. That cached form is then the object passed to g.lpT3.
        if (!getFirstTextBytes().COM8()) {
            g.lpT3(output, 1, firstText_);
        }
        if (!getSecondTextBytes().COM8()) {
            g.lpT3(output, 2, secondText_);
        }
        if (thirdTimestamp_ != 0) {
            output.lpT3(3, thirdTimestamp_);
        }
        if (!getFourthTextBytes().COM8()) {
            g.lpT3(output, 4, fourthText_);
        }
        if (!getSeventhTextBytes().COM8()) {
            g.lpT3(output, 5, fifthText_);
        }
        if (sixthFlag_ != false) {
            output.lpT3(6, sixthFlag_);
        }
        if (!getEleventhTextBytes().COM8()) {
            g.lpT3(output, 7, seventhText_);
        }
        if (!getEighthTextBytes().COM8()) {
            g.lpT3(output, 8, eighthText_);
        }
        if (ninthCount_ != 0) {
            output.cOm7(9, ninthCount_);
        }
        if (tenthNumber_ != 0) {
            output.lpT3(10, tenthNumber_);
        }
        if (!getTwelfthTextBytes().COM8()) {
            g.lpT3(output, 11, eleventhText_);
        }
        if (!getTwelfthTextValueBytes().COM8()) {
            g.lpT3(output, 12, twelfthText_);
        }
        if (thirteenthNumber_ != 0) {
            output.lpT3(13, thirteenthNumber_);
        }
        if (fourteenthNumber_ != 0) {
            output.lpT3(14, fourteenthNumber_);
        }
        COM9.lpT3(output);
    }

    /**
     * Computes the encoded length under exactly the same skip conditions as lpT3(output) and
     * caches it in the inherited lpT3 field. -1 marks that the length has not been computed yet.
     */
    @Override
    public int coM1() {
        // Returns the cached length straight away. Config never changes after construction, so the
        // value stays correct.
        int size = lpT3;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getFirstTextBytes().COM8()) {
            size += g.lpT3(1, firstText_);
        }
        if (!getSecondTextBytes().COM8()) {
            size += g.lpT3(2, secondText_);
        }
        if (thirdTimestamp_ != 0) {
            size += com.ralrero.cOM6.cON
                    .Con(3, thirdTimestamp_);
        }
        if (!getFourthTextBytes().COM8()) {
            size += g.lpT3(4, fourthText_);
        }
        if (!getSeventhTextBytes().COM8()) {
            size += g.lpT3(5, fifthText_);
        }
        if (sixthFlag_ != false) {
            size += com.ralrero.cOM6.cON
                    .cOm7(6, sixthFlag_);
        }
        if (!getEleventhTextBytes().COM8()) {
            size += g.lpT3(7, seventhText_);
        }
        if (!getEighthTextBytes().COM8()) {
            size += g.lpT3(8, eighthText_);
        }
        if (ninthCount_ != 0) {
            size += com.ralrero.cOM6.cON
                    .COM9(9, ninthCount_);
        }
        if (tenthNumber_ != 0) {
            size += com.ralrero.cOM6.cON
                    .Con(10, tenthNumber_);
        }
        if (!getTwelfthTextBytes().COM8()) {
            size += g.lpT3(11, eleventhText_);
        }
        if (!getTwelfthTextValueBytes().COM8()) {
            size += g.lpT3(12, twelfthText_);
        }
        if (thirteenthNumber_ != 0) {
            size += com.ralrero.cOM6.cON
                    .Con(13, thirteenthNumber_);
        }
        if (fourteenthNumber_ != 0) {
            size += com.ralrero.cOM6.cON
                    .Con(14, fourteenthNumber_);
        }
        // Adds the length of the unknown fields kept in COM9 before caching the total.
        size += COM9.coM1();
        lpT3 = size;
        return size;
    }

    /**
     * Two Configs are equal only when all fourteen fields and their COM9 unknown fields match.
     * Text is compared in its String form, so a field holding a COm6 and one holding the same
     * String still compare equal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects that are not Configs are passed to the superclass equals rather than rejected
        // here.
        if (!(obj instanceof Config)) {
            return super.equals(obj);
        }
        Config other = (Config) obj;

        if (!getFirstText()
                .equals(other.getFirstText())) {
            return false;
        }
        if (!getSecondText()
                .equals(other.getSecondText())) {
            return false;
        }
        if (getThirdTimestamp()
                != other.getThirdTimestamp()) {
            return false;
        }
        if (!getFourthText()
                .equals(other.getFourthText())) {
            return false;
        }
        if (!getSeventhText()
                .equals(other.getSeventhText())) {
            return false;
        }
        if (isSixthFlag()
                != other.isSixthFlag()) {
            return false;
        }
        if (!getEleventhText()
                .equals(other.getEleventhText())) {
            return false;
        }
        if (!getEighthText()
                .equals(other.getEighthText())) {
            return false;
        }
        if (getNinthCount()
                != other.getNinthCount()) {
            return false;
        }
        if (getTenthNumber()
                != other.getTenthNumber()) {
            return false;
        }
        if (!getTwelfthText()
                .equals(other.getTwelfthText())) {
            return false;
        }
        if (!getTwelfthTextValue()
                .equals(other.getTwelfthTextValue())) {
            return false;
        }
        if (getThirteenthNumber()
                != other.getThirteenthNumber()) {
            return false;
        }
        if (getFourteenthNumber()
                != other.getFourteenthNumber()) {
            return false;
        }
        if (!COM9.equals(other.COM9)) {
            return false;
        }
        return true;
    }

    /**
     * Caches the hash in cOm7, using 0 to mean not computed. A hash that really comes out as 0 is
     * therefore recomputed on every call.
     */
    @Override
    public int hashCode() {
        if (cOm7 != 0) {
            return cOm7;
        }
        // The hash starts at 41 and is multiplied by 19 before the descriptor's hash is added, so
        // the first step gives 779 + descriptor hash. Each field then adds 37 * hash + field
        // number, followed by 53 * hash + value hash, and COM9 is folded in last with 29.
        int hash = 41;
        hash = (19 * hash) + getDefaultDescriptor().hashCode();
        hash = (37 * hash) + FIRST_TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getFirstText().hashCode();
        hash = (37 * hash) + SECOND_TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getSecondText().hashCode();
        hash = (37 * hash) + THIRD_TIMESTAMP_FIELD_NUMBER;
        // Long and flag values go through i.lpT3 to get an int hash. The int ninth count is added
        // directly at 712.
        hash = (53 * hash) + i.lpT3(
                getThirdTimestamp());
        hash = (37 * hash) + FOURTH_TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getFourthText().hashCode();
        hash = (37 * hash) + SEVENTH_TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getSeventhText().hashCode();
        hash = (37 * hash) + SIXTH_FLAG_FIELD_NUMBER;
        hash = (53 * hash) + i.lpT3(
                isSixthFlag());
        hash = (37 * hash) + ELEVENTH_TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getEleventhText().hashCode();
        hash = (37 * hash) + EIGHTH_TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getEighthText().hashCode();
        hash = (37 * hash) + NINTH_COUNT_FIELD_NUMBER;
        hash = (53 * hash) + getNinthCount();
        hash = (37 * hash) + TENTH_NUMBER_FIELD_NUMBER;
        hash = (53 * hash) + i.lpT3(
                getTenthNumber());
        hash = (37 * hash) + TWELFTH_TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getTwelfthText().hashCode();
        hash = (37 * hash) + TWELFTH_TEXT_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getTwelfthTextValue().hashCode();
        hash = (37 * hash) + THIRTEENTH_NUMBER_FIELD_NUMBER;
        hash = (53 * hash) + i.lpT3(
                getThirteenthNumber());
        hash = (37 * hash) + FOURTEENTH_NUMBER_FIELD_NUMBER;
        hash = (53 * hash) + i.lpT3(
                getFourteenthNumber());
        hash = (29 * hash) + COM9.hashCode();
        cOm7 = hash;
        return hash;
    }

    /**
     * Both newBuilderForType and newBuilder go through DEFAULT_INSTANCE.toBuilder(), so each
     * returns a fresh, empty Builder.
     */
    public Config.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Config.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype, so only the prototype's non-default
     * fields are copied.
     */
    public static Config.Builder
    newBuilderFrom(
            Config
                    prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * For the default instance, an empty Builder is returned without a merge, since merging it
     * would change nothing. For any other instance, its non-default fields are merged into a new
     * Builder.
     */
    public Config.Builder toBuilder() {
        return
                this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Config.Builder
    newBuilderWithParent(
            g.cOM7 parent) {
        Config.Builder builder = new Config.Builder(parent);
        return builder;
    }

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Built with the field-less constructor, so every text field is "" and every number is zero.
     * Builders and mergeFrom compare against this exact object by reference.
     */
    private static final Config DEFAULT_INSTANCE =
            new Config();

    /**
     * PARSER is set up after DEFAULT_INSTANCE in the static initialisation order. Each parse
     * builds a new Config with the stream constructor, so parse errors come out of that
     * constructor as j.
     */
    private static final an<Config>
            PARSER = new com.ralrero.cOM6.com1() {
        @Override
        public Object cOm7(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws j {
            return parseConfig(input, extensionRegistry);
        }

        public Config parseConfig(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws j {
            return new Config(input, extensionRegistry);
        }
    };

    public static an<Config> parser() {
        return PARSER;
    }

    @Override
    public an<Config> lpt5() {
        return PARSER;
    }

    public Config
    getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds one field for each Config field, typed Object for text, so it can hold a String from a
     * setter or a COm6 copied from another Config by mergeFrom. The overrides at the top of the
     * class only forward the runtime's generic calls to the typed methods below.
     */
    public static final class Builder extends
            g.COm9_2 implements
            ConfigOrBuilder {

        // Library entry points forwarding to the typed methods below.
        @Override
        public aa.COm9_2 COM8(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public g.COm9_2 COM8(bg unknownFields) {
            return mergeUnknownFieldsInternal(unknownFields);
        }

        @Override
        public g.COm9_2 COM8(com.ralrero.cOM6.lPT4.lpt3 field, Object value) {
            return mergeFieldValue(field, value);
        }

        @Override
        public x.COm9_2 COM8(x other) {
            return mergeFrom(other);
        }

        @Override
        public com.ralrero.cOM6.COm9_2.COm9_3 COM9(bg unknownFields) {
            return mergeUnknownFieldsInternal(unknownFields);
        }

        @Override
        public x.COm9_2 COM9(com.ralrero.cOM6.lPT4.lpt3 field, Object value) {
            return mergeFieldValue(field, value);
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
            return setUnknownFieldsInternal(unknownFields);
        }

        @Override
        public g.COm9_2 Con(com.ralrero.cOM6.lPT4.lpt3 field, Object value) {
            return setFieldValue(field, value);
        }

        @Override
        public x.COm9_2 LPT1(bg unknownFields) {
            return setUnknownFieldsInternal(unknownFields);
        }

        @Override
        public x.COm9_2 LPT1(com.ralrero.cOM6.lPT4.lpt3 field, Object value) {
            return setFieldValue(field, value);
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
            return LocationProto.configFieldAccessorTable
                    .lpT3(
                            Config.class, Config.Builder.class);
        }

        // Construct using Config.newBuilder()
        private Builder() {
            forceBuilders();
        }

        private Builder(
                g.cOM7 parent) {
            super(parent);
            forceBuilders();
        }

        /**
         * Called from both constructors. Its body does nothing except test g.Con.
         */
        private void forceBuilders() {
            if (g.Con) {
            }
        }

        @Override
        public com.ralrero.cOM6.lPT4.COm9_2
        COM8() {
            return LocationProto.configDescriptor;
        }

        public Config getDefaultInstanceForType() {
            return Config.getDefaultInstance();
        }

        /**
         * Builds with buildPartial and then checks lPT6(). Because Config's lPT6 only ever returns
         * true, the Con(result) exception is not reached for Configs built here.
         */
        public Config build() {
            Config result = buildPartial();
            if (!result.lPT6()) {
                throw Con(result);
            }
            return result;
        }

        /**
         * Copies each builder field into a new Config as it stands, so text passes across in
         * whichever String or COm6 form the builder holds. The builder keeps its values
         * afterwards, so building again gives an equal but separate instance.
         */
        public Config buildPartial() {
            Config result = new Config(this);
            result.firstText_ = firstText_;
            result.secondText_ = secondText_;
            result.thirdTimestamp_ = thirdTimestamp_;
            result.fourthText_ = fourthText_;
            result.fifthText_ = fifthText_;
            result.sixthFlag_ = sixthFlag_;
            result.seventhText_ = seventhText_;
            result.eighthText_ = eighthText_;
            result.ninthCount_ = ninthCount_;
            result.tenthNumber_ = tenthNumber_;
            result.eleventhText_ = eleventhText_;
            result.twelfthText_ = twelfthText_;
            result.thirteenthNumber_ = thirteenthNumber_;
            result.fourteenthNumber_ = fourteenthNumber_;
            // aUX() runs only after every field has been copied into the result.
            aUX();
            return result;
        }

        public Config.Builder
        cloneBuilder() {
            return (Config.Builder) super.coM9();
        }

        public Config.Builder
        setFieldValue(
                com.ralrero.cOM6.lPT4.lpt3 field,
                Object value) {
            return (Config.Builder) super.Con(field, value);
        }

        public Config.Builder
        mergeFieldValue(
                com.ralrero.cOM6.lPT4.lpt3 field,
                Object value) {
            return (Config.Builder) super.COM8(field, value);
        }

        /**
         * A Config is routed to the typed merge below. Any other message type goes to the
         * superclass cOm7 merge.
         */
        public Config.Builder mergeFrom(x other) {
            if (other instanceof Config) {
                return mergeFrom((Config) other);
            } else {
                super.cOm7(other);
                return this;
            }
        }

        /**
         * Overwrites a builder field only when the other message holds a non-default value there,
         * so defaults never clear values already set. For example, a builder with ninthCount 5
         * merged with a Config whose ninth count is 0 still has 5, while a merge from 7 gives 7.
         * Every change is followed by LPt2().
         */
        public Config.Builder
        mergeFrom(Config other) {
            // Merging the default instance would change nothing, so it returns early by reference
            // check. Unlike the full path, this skips the unknown-field merge and the final
            // LPt2().
            if (other == Config.getDefaultInstance()) {
                return this;
            }
            // Text is copied in its raw stored form (other.firstText_) rather than as the String,
            // so a COm6 form is kept without converting it again.
            if (!other.getFirstText().isEmpty()) {
                firstText_ = other.firstText_;
                LPt2();
            }
            if (!other.getSecondText().isEmpty()) {
                secondText_ = other.secondText_;
                LPt2();
            }
            // Number and flag fields go through the public setters, which also call LPt2().
            if (other.getThirdTimestamp() != 0) {
                setThirdTimestamp(other.getThirdTimestamp());
            }
            if (!other.getFourthText().isEmpty()) {
                fourthText_ = other.fourthText_;
                LPt2();
            }
            if (!other.getSeventhText().isEmpty()) {
                fifthText_ = other.fifthText_;
                LPt2();
            }
            if (other.isSixthFlag() != false) {
                setSixthFlag(other.isSixthFlag());
            }
            if (!other.getEleventhText().isEmpty()) {
                seventhText_ = other.seventhText_;
                LPt2();
            }
            if (!other.getEighthText().isEmpty()) {
                eighthText_ = other.eighthText_;
                LPt2();
            }
            if (other.getNinthCount() != 0) {
                setNinthCount(other.getNinthCount());
            }
            if (other.getTenthNumber() != 0) {
                setTenthNumber(other.getTenthNumber());
            }
            if (!other.getTwelfthText().isEmpty()) {
                eleventhText_ = other.eleventhText_;
                LPt2();
            }
            if (!other.getTwelfthTextValue().isEmpty()) {
                twelfthText_ = other.twelfthText_;
                LPt2();
            }
            if (other.getThirteenthNumber() != 0) {
                setThirteenthNumber(other.getThirteenthNumber());
            }
            if (other.getFourteenthNumber() != 0) {
                setFourteenthNumber(other.getFourteenthNumber());
            }
            // Unknown fields are merged into the builder's own rather than replacing them.
            mergeUnknownFieldsInternal(other.COM9);
            LPt2();
            return this;
        }

        /**
         * Always returns true, so the builder never reports missing fields.
         */
        @Override
        public final boolean
        lPT6() {
            return true;
        }

        /**
         * Parses a whole Config with PARSER and then merges it. On a j, any Config that e.lpT3()
         * returns is still merged in the finally block before e.cOm7() is thrown. As a result, a
         * failed parse can still leave the fields read before the failure in this builder.
         */
        public Builder mergeFrom(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws
                IOException {
            Config parsedMessage = null;
            try {
                parsedMessage = PARSER.cOm7(input, extensionRegistry);
            } catch (j e) {
                parsedMessage = (Config) e.lpT3();
                throw e.cOm7();
            } finally {
                // parsedMessage stays null when the parser throws something other than j, and in
                // that case nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Every text field starts as "", matching Config's defaults, so an untouched builder
         * produces a Config equal to DEFAULT_INSTANCE.
         */
        private Object firstText_ = "";

        /**
         * All text setters reject null with `throw null`, which raises a NullPointerException. An
         * empty string is accepted and simply leaves the field at its default when written out.
         */
        public Builder setFirstText(
                String value) {
            if (value == null) {
                throw null;
            }

            firstText_ = value;
            LPt2();
            return this;
        }


        private Object secondText_ = "";

        public Builder setSecondText(
                String value) {
            if (value == null) {
                throw null;
            }

            secondText_ = value;
            LPt2();
            return this;
        }


        /**
         * Numeric and flag setters accept any value without checks. Setting 0 or false has the
         * same effect on output as never setting it.
         */
        private long thirdTimestamp_;

        public Builder setThirdTimestamp(long value) {


            thirdTimestamp_ = value;
            LPt2();
            return this;
        }


        private Object fourthText_ = "";

        public Builder setFourthText(
                String value) {
            if (value == null) {
                throw null;
            }

            fourthText_ = value;
            LPt2();
            return this;
        }


        /**
         * Set through setSeventhText, this backs field number 5, which Config exposes through
         * getSeventhText.
         */
        private Object fifthText_ = "";

        public Builder setSeventhText(
                String value) {
            if (value == null) {
                throw null;
            }

            fifthText_ = value;
            LPt2();
            return this;
        }


        /**
         * The setter is marked deprecated like Config.isSixthFlag, but it still stores the value
         * and calls LPt2().
         */
        private boolean sixthFlag_;

        @Deprecated public Builder setSixthFlag(boolean value) {


            sixthFlag_ = value;
            LPt2();
            return this;
        }


        private Object seventhText_ = "";

        public Builder setEleventhText(
                String value) {
            if (value == null) {
                throw null;
            }

            seventhText_ = value;
            LPt2();
            return this;
        }


        private Object eighthText_ = "";

        public Builder setEighthText(
                String value) {
            if (value == null) {
                throw null;
            }

            eighthText_ = value;
            LPt2();
            return this;
        }


        private int ninthCount_;

        public Builder setNinthCount(int value) {


            ninthCount_ = value;
            LPt2();
            return this;
        }


        private long tenthNumber_;

        public Builder setTenthNumber(long value) {


            tenthNumber_ = value;
            LPt2();
            return this;
        }


        /**
         * setTwelfthText fills field 11 and setTwelfthTextValue fills field 12. Only the Value
         * suffix tells the two apart.
         */
        private Object eleventhText_ = "";

        public Builder setTwelfthText(
                String value) {
            if (value == null) {
                throw null;
            }

            eleventhText_ = value;
            LPt2();
            return this;
        }


        private Object twelfthText_ = "";

        public Builder setTwelfthTextValue(
                String value) {
            if (value == null) {
                throw null;
            }

            twelfthText_ = value;
            LPt2();
            return this;
        }


        private long thirteenthNumber_;

        public Builder setThirteenthNumber(long value) {


            thirteenthNumber_ = value;
            LPt2();
            return this;
        }


        private long fourteenthNumber_;

        public Builder setFourteenthNumber(long value) {


            fourteenthNumber_ = value;
            LPt2();
            return this;
        }

        /**
         * Replaces the builder's unknown fields outright by calling super.Con. The Con and LPT1
         * overrides that take a bg forward here.
         */
        public final Builder setUnknownFieldsInternal(
                bg unknownFields) {
            return (Builder) super.Con(unknownFields);
        }

        /**
         * Adds the given unknown fields to the builder's own via super.COM8. mergeFrom(Config)
         * uses it to carry over the other message's COM9.
         */
        public final Builder mergeUnknownFieldsInternal(
                bg unknownFields) {
            return (Builder) super.COM8(unknownFields);
        }
    }
}
