/*
 * Holds one device description as a message with eighteen numbered fields (nine strings, four
 * ints, a float, two booleans and two enum-backed ints) and converts it to and from a tagged wire
 * form. Reading goes through PARSER into the private stream constructor, which fills fields tag by
 * tag and keeps unmatched tags in COM9. Writing goes through lpT3 and coM1, which skip fields left
 * at zero or false and emit the rest in field-number order. Builder collects values, and
 * buildPartial copies them into a new DeviceInfo. Builder's mergeFrom folds in another message or
 * a stream.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.aa;
import com.ralrero.cOM6.an;
import com.ralrero.cOM6.ar;
import com.ralrero.cOM6.bg;
import com.ralrero.cOM6.g;
import com.ralrero.cOM6.i;
import com.ralrero.cOM6.j;
import com.ralrero.cOM6.x;

import java.io.IOException;

public final class DeviceInfo extends
        g implements
        DeviceInfoOrBuilder {

    /**
     * Shared empty instance made by the no-argument constructor; toBuilder and Builder.mergeFrom
     * compare against it by reference to skip work.
     */
    private static final DeviceInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DeviceInfo();
    }

    /**
     * Returned by parser() and lpt5(). Its cOm7 builds a fresh DeviceInfo through the stream
     * constructor, so each parse yields a new instance, and read errors surface from that
     * constructor.
     */
    private static final an<DeviceInfo> PARSER = new com.ralrero.cOM6.com1() {
        @Override
        public Object cOm7(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws j {
            return parseMessage(input, extensionRegistry);
        }

        public DeviceInfo parseMessage(
                com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry)
                throws j {
            return new DeviceInfo(input, extensionRegistry);
        }
    };

    /**
     * Memo for lPT6: -1 means not yet checked and 1 means checked and true. The code here only
     * ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Each string field from here on holds either a String or a COm6 byte form, and the getters
     * write the converted form back. Being volatile, a form written back by one thread is visible
     * to others.
     */
    private volatile Object name;
    private volatile Object version;
    private volatile Object bundleId;
    /**
     * Raw wire number of the device type, kept as an int so that a number with no DeviceType
     * constant survives a read and a write unchanged.
     */
    private int deviceType;
    private volatile Object osVersion;
    private volatile Object model;
    private volatile Object manufacturer;
    private volatile Object language;
    private volatile Object carrier;
    /**
     * Raw wire number of the connection type. Like deviceType, it is stored without checking, so
     * any int read from the stream is kept.
     */
    private int connectionType;
    private volatile Object userAgent;
    private boolean charging;
    private int storageMb;
    private int ramMb;
    private boolean rooted;
    private float density;
    private int height;
    private int width;

    /**
     * Each override from here to lpt6 forwards to the typed method named in its body (default
     * instance, new builder or toBuilder), so the base types' entry points share one
     * implementation.
     */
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

    // Use DeviceInfo.newBuilder() to construct.
    private DeviceInfo(g.COm9_2<?> builder) {
        // Fields are left at Java defaults here; buildPartial assigns every one of them right
        // after this constructor returns.
        super(builder);
    }

    /**
     * Starts every string field at "" so the getters never cast a null. The ints, the float and
     * the booleans keep Java's zero and false, and both enum ints start at 0, the number of their
     * UNKNOWN constants.
     */
    private DeviceInfo() {
        name = "";
        version = "";
        bundleId = "";
        deviceType = 0;
        osVersion = "";
        model = "";
        manufacturer = "";
        language = "";
        carrier = "";
        connectionType = 0;
        userAgent = "";
    }

    /**
     * Returns COM9, which the stream constructor sets in its finally block from the tags no case
     * matched. Writing, sizing, equals and hashCode all include it.
     */
    @Override
    public final bg
    lpT3() {
        return this.COM9;
    }

    // Reads tagged fields from the stream; tags it does not know go to the unknown field set.
    private DeviceInfo(
            com.ralrero.cOM6.prn input,
            com.ralrero.cOM6.lpT1 extensionRegistry)
            throws j {
        // Runs the no-argument constructor first, so any field whose tag never appears keeps its
        // empty or zero default.
        this();
        // A null registry raises NullPointerException, as throw null does in Java, before any byte
        // is read.
        if (extensionRegistry == null) {
            throw null;
        }
        bg.COm9_2 unknownFields =
                bg.lpT3();
        try {
            boolean done = false;
            while (!done) {
                // Each tag packs field number and wire type as number * 8 + type. For example, 10
                // is field 1 with type 2 (length-delimited), 32 is field 4 with type 0 (varint),
                // 53 is field 6 with type 5 (32-bit), and 130 is field 16 with type 2. A tag of 0
                // ends the loop.
                int tag = input.lpT3();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A repeated tag overwrites the earlier value, so for a duplicated field the
                    // last occurrence in the stream wins.
                    case 10: {
                        String s = input.com9();

                        name = s;
                        break;
                    }
                    case 18: {
                        String s = input.com9();

                        version = s;
                        break;
                    }
                    case 26: {
                        String s = input.com9();

                        bundleId = s;
                        break;
                    }
                    case 32: {

                        width = input.LPT1();
                        break;
                    }
                    case 40: {

                        height = input.LPT1();
                        break;
                    }
                    case 53: {

                        density = input.COM8();
                        break;
                    }
                    // The number is stored without checking it against DeviceType, so a raw 9
                    // stays 9 and is written back unchanged.
                    case 56: {
                        int rawValue = input.LpT2();

                        deviceType = rawValue;
                        break;
                    }
                    case 66: {
                        String s = input.com9();

                        osVersion = s;
                        break;
                    }
                    case 74: {
                        String s = input.com9();

                        model = s;
                        break;
                    }
                    // Tags 80 and 144 are fields 10 and 18 with wire type 0, and their values are
                    // read through LPt1 into the boolean fields.
                    case 80: {

                        rooted = input.LPt1();
                        break;
                    }
                    case 90: {
                        String s = input.com9();

                        manufacturer = s;
                        break;
                    }
                    case 96: {

                        ramMb = input.LPT1();
                        break;
                    }
                    case 106: {
                        String s = input.com9();

                        language = s;
                        break;
                    }
                    case 114: {
                        String s = input.com9();

                        carrier = s;
                        break;
                    }
                    case 120: {
                        int rawValue = input.LpT2();

                        connectionType = rawValue;
                        break;
                    }
                    case 130: {
                        String s = input.com9();

                        userAgent = s;
                        break;
                    }
                    case 136: {

                        storageMb = input.LPT1();
                        break;
                    }
                    case 144: {

                        charging = input.LPt1();
                        break;
                    }
                    // Unmatched tags go to lpT3 along with the unknown-field builder. A false
                    // return stops the loop and keeps the fields read so far.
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
            // On a read error, the partly filled instance is attached to the thrown exception.
            // Builder.mergeFrom later takes it out and merges it.
            throw e.lpT3(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped in j with the same partial instance attached, so
            // callers see a single exception type.
            throw new j(
                    e).lpT3(this);
        } finally {
            // Runs on success and failure alike, so COM9 is assigned even when parsing stops
            // early; lpT9 runs only after that assignment.
            this.COM9 = unknownFields.lpT3();
            lpT9();
        }
    }

    public static final com.ralrero.cOM6.lPT4.COm9_2
    getDescriptor() {
        // Also returned by Builder.COM8, and mixed into hashCode before any field.
        return DeviceInfoProto.deviceInfoDescriptor;
    }

    @Override
    protected g.lpt3
    i_() {
        return DeviceInfoProto.deviceInfoAccessorTable
                .lpT3(
                        DeviceInfo.class, Builder.class);
    }

    /**
     * Returns the String form. If the field holds bytes, it decodes them with COM9 and stores the
     * String back, so the next call returns at once. Every other string getter below works the
     * same way.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            name = s;
            return s;
        }
    }

    /**
     * The reverse of getName: a String is encoded with COm6.lpT3, and the byte form replaces it in
     * the field. Writing and sizing call these getters, so after serialization the fields hold
     * bytes until a String getter runs again.
     */
    public com.ralrero.cOM6.COm6
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            name = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    public String getVersion() {
        Object ref = version;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            version = s;
            return s;
        }
    }

    public com.ralrero.cOM6.COm6
    getVersionBytes() {
        Object ref = version;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            version = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    public String getBundleId() {
        Object ref = bundleId;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            bundleId = s;
            return s;
        }
    }

    public com.ralrero.cOM6.COm6
    getBundleIdBytes() {
        Object ref = bundleId;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            bundleId = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDensity() {
        return density;
    }

    /**
     * @return The enum numeric value on the wire for deviceType.
     */
    public int getDeviceTypeValue() {
        return deviceType;
    }

    public String getOsVersion() {
        Object ref = osVersion;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            osVersion = s;
            return s;
        }
    }

    public com.ralrero.cOM6.COm6
    getOsVersionBytes() {
        Object ref = osVersion;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            osVersion = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    public String getModel() {
        Object ref = model;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            model = s;
            return s;
        }
    }

    public com.ralrero.cOM6.COm6
    getModelBytes() {
        Object ref = model;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            model = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    @Deprecated
    public boolean isRooted() {
        return rooted;
    }

    @Deprecated
    public String getManufacturer() {
        Object ref = manufacturer;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            manufacturer = s;
            return s;
        }
    }

    @Deprecated
    public com.ralrero.cOM6.COm6
    getManufacturerBytes() {
        Object ref = manufacturer;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            manufacturer = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    public int getRamMb() {
        return ramMb;
    }

    public String getLanguage() {
        Object ref = language;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            language = s;
            return s;
        }
    }

    public com.ralrero.cOM6.COm6
    getLanguageBytes() {
        Object ref = language;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            language = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    public String getCarrier() {
        Object ref = carrier;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            carrier = s;
            return s;
        }
    }

    public com.ralrero.cOM6.COm6
    getCarrierBytes() {
        Object ref = carrier;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            carrier = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    /**
     * @return The enum numeric value on the wire for connectionType.
     */
    public int getConnectionTypeValue() {
        return connectionType;
    }

    public String getUserAgent() {
        Object ref = userAgent;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.ralrero.cOM6.COm6 bs =
                    (com.ralrero.cOM6.COm6) ref;
            String s = bs.COM9();
            userAgent = s;
            return s;
        }
    }

    public com.ralrero.cOM6.COm6
    getUserAgentBytes() {
        Object ref = userAgent;
        if (ref instanceof String) {
            com.ralrero.cOM6.COm6 b =
                    com.ralrero.cOM6.COm6.lpT3((String) ref);
            userAgent = b;
            return b;
        } else {
            return (com.ralrero.cOM6.COm6) ref;
        }
    }

    public int getStorageMb() {
        return storageMb;
    }

    public boolean isCharging() {
        return charging;
    }

    /**
     * No field is inspected. The first call stores 1 in the memo, and later calls return true
     * straight from it.
     */
    @Override
    public final boolean lPT6() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in field-number order, 1 to 18, then the unknown fields last. Ints are skipped
     * at 0, density at 0F, booleans at false and enum ints at 0. Strings are skipped when COM8 on
     * their byte form is true. For example, width 0 writes nothing, while width 720 writes field 4
     * through cOm7. These conditions must match coM1 one for one, or the cached size would differ
     * from the bytes written.
     */
    @Override
    public void lpT3(com.ralrero.cOM6.cON output)
            throws IOException {
        if (!getNameBytes().COM8()) {
            g.lpT3(output, 1, name);
        }
        if (!getVersionBytes().COM8()) {
            g.lpT3(output, 2, version);
        }
        if (!getBundleIdBytes().COM8()) {
            g.lpT3(output, 3, bundleId);
        }
        if (width != 0) {
            output.cOm7(4, width);
        }
        if (height != 0) {
            output.cOm7(5, height);
        }
        // NaN is not equal to 0F, so a NaN density is written, while -0F compares equal to 0F and
        // is skipped.
        if (density != 0F) {
            output.lpT3(6, density);
        }
        // Compares with DEVICETYPE_UNKNOWN's number, 0. That constant is not UNRECOGNIZED, so its
        // lpT3 cannot throw here.
        if (deviceType != DeviceType.DEVICETYPE_UNKNOWN.lpT3()) {
            output.Con(7, deviceType);
        }
        if (!getOsVersionBytes().COM8()) {
            g.lpT3(output, 8, osVersion);
        }
        if (!getModelBytes().COM8()) {
            g.lpT3(output, 9, model);
        }
        if (rooted != false) {
            output.lpT3(10, rooted);
        }
        if (!getManufacturerBytes().COM8()) {
            g.lpT3(output, 11, manufacturer);
        }
        if (ramMb != 0) {
            output.cOm7(12, ramMb);
        }
        if (!getLanguageBytes().COM8()) {
            g.lpT3(output, 13, language);
        }
        if (!getCarrierBytes().COM8()) {
            g.lpT3(output, 14, carrier);
        }
        if (connectionType != ConnectionType.CONNECTIONTYPE_UNKNOWN.lpT3()) {
            output.Con(15, connectionType);
        }
        if (!getUserAgentBytes().COM8()) {
            g.lpT3(output, 16, userAgent);
        }
        if (storageMb != 0) {
            output.cOm7(17, storageMb);
        }
        if (charging != false) {
            output.lpT3(18, charging);
        }
        COM9.lpT3(output);
    }

    /**
     * Computes the byte count that lpT3 would write, using the same per-field conditions, and
     * caches it in the inherited lpT3 field, where -1 means not yet computed. Only the
     * constructors and buildPartial assign field values, so once the instance is handed out, a
     * cached size stays valid.
     */
    @Override
    public int coM1() {
        int size = lpT3;
        if (size != -1) return size;

        size = 0;
        if (!getNameBytes().COM8()) {
            size += g.lpT3(1, name);
        }
        if (!getVersionBytes().COM8()) {
            size += g.lpT3(2, version);
        }
        if (!getBundleIdBytes().COM8()) {
            size += g.lpT3(3, bundleId);
        }
        if (width != 0) {
            size += com.ralrero.cOM6.cON
                    .COM9(4, width);
        }
        if (height != 0) {
            size += com.ralrero.cOM6.cON
                    .COM9(5, height);
        }
        if (density != 0F) {
            size += com.ralrero.cOM6.cON
                    .cOm7(6, density);
        }
        if (deviceType != DeviceType.DEVICETYPE_UNKNOWN.lpT3()) {
            size += com.ralrero.cOM6.cON
                    .coM9(7, deviceType);
        }
        if (!getOsVersionBytes().COM8()) {
            size += g.lpT3(8, osVersion);
        }
        if (!getModelBytes().COM8()) {
            size += g.lpT3(9, model);
        }
        if (rooted != false) {
            size += com.ralrero.cOM6.cON
                    .cOm7(10, rooted);
        }
        if (!getManufacturerBytes().COM8()) {
            size += g.lpT3(11, manufacturer);
        }
        if (ramMb != 0) {
            size += com.ralrero.cOM6.cON
                    .COM9(12, ramMb);
        }
        if (!getLanguageBytes().COM8()) {
            size += g.lpT3(13, language);
        }
        if (!getCarrierBytes().COM8()) {
            size += g.lpT3(14, carrier);
        }
        if (connectionType != ConnectionType.CONNECTIONTYPE_UNKNOWN.lpT3()) {
            size += com.ralrero.cOM6.cON
                    .coM9(15, connectionType);
        }
        if (!getUserAgentBytes().COM8()) {
            size += g.lpT3(16, userAgent);
        }
        if (storageMb != 0) {
            size += com.ralrero.cOM6.cON
                    .COM9(17, storageMb);
        }
        if (charging != false) {
            size += com.ralrero.cOM6.cON
                    .cOm7(18, charging);
        }
        // Unknown fields add their own size last, matching the writer, which emits them after
        // field 18.
        size += COM9.coM1();
        lpT3 = size;
        return size;
    }

    /**
     * Compares every field through its getter, so strings compare as decoded Strings whichever
     * form each side holds. density goes through floatToIntBits, so two NaN values match and 0F
     * differs from -0F. The enum ints compare raw, and the unknown fields must match too. A
     * non-DeviceInfo argument is left to the base class.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return super.equals(obj);
        }
        DeviceInfo other = (DeviceInfo) obj;

        if (!getName()
                .equals(other.getName())) return false;
        if (!getVersion()
                .equals(other.getVersion())) return false;
        if (!getBundleId()
                .equals(other.getBundleId())) return false;
        if (getWidth()
                != other.getWidth()) return false;
        if (getHeight()
                != other.getHeight()) return false;
        if (java.lang.Float.floatToIntBits(getDensity())
                != java.lang.Float.floatToIntBits(
                other.getDensity())) return false;
        if (deviceType != other.deviceType) return false;
        if (!getOsVersion()
                .equals(other.getOsVersion())) return false;
        if (!getModel()
                .equals(other.getModel())) return false;
        if (isRooted()
                != other.isRooted()) return false;
        if (!getManufacturer()
                .equals(other.getManufacturer())) return false;
        if (getRamMb()
                != other.getRamMb()) return false;
        if (!getLanguage()
                .equals(other.getLanguage())) return false;
        if (!getCarrier()
                .equals(other.getCarrier())) return false;
        if (connectionType != other.connectionType) return false;
        if (!getUserAgent()
                .equals(other.getUserAgent())) return false;
        if (getStorageMb()
                != other.getStorageMb()) return false;
        if (isCharging()
                != other.isCharging()) return false;
        if (!COM9.equals(other.COM9)) return false;
        return true;
    }

    /**
     * The hash is cached in the inherited cOm7, where 0 means not computed, so a hash that comes
     * out as 0 is recomputed on each call. Starting from 41 and the descriptor's hash, each field
     * first mixes in its number and then its value. For name, that is hash = 37 * hash + 1, then
     * hash = 53 * hash + the hash of name. density uses floatToIntBits, matching equals.
     */
    @Override
    public int hashCode() {
        if (cOm7 != 0) {
            return cOm7;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getVersion().hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getBundleId().hashCode();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getWidth();
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getHeight();
        hash = (37 * hash) + 6;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getDensity());
        hash = (37 * hash) + 7;
        hash = (53 * hash) + deviceType;
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getOsVersion().hashCode();
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getModel().hashCode();
        hash = (37 * hash) + 10;
        hash = (53 * hash) + i.lpT3(
                isRooted());
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getManufacturer().hashCode();
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getRamMb();
        hash = (37 * hash) + 13;
        hash = (53 * hash) + getLanguage().hashCode();
        hash = (37 * hash) + 14;
        hash = (53 * hash) + getCarrier().hashCode();
        hash = (37 * hash) + 15;
        hash = (53 * hash) + connectionType;
        hash = (37 * hash) + 16;
        hash = (53 * hash) + getUserAgent().hashCode();
        hash = (37 * hash) + 17;
        hash = (53 * hash) + getStorageMb();
        hash = (37 * hash) + 18;
        hash = (53 * hash) + i.lpT3(
                isCharging());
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

    /**
     * Starts from the default instance's builder and merges the prototype, so the result holds the
     * prototype's non-empty and nonzero values.
     */
    public static Builder newBuilder(DeviceInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder()
                .mergeFrom(prototype);
    }

    /**
     * The default instance gets a fresh Builder directly, because mergeFrom would return at once
     * for it anyway. Any other instance is merged onto a new Builder's defaults.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    protected Builder newBuilderForType(
            g.cOM7 parent) {
        return new Builder(parent);
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static an<DeviceInfo> parser() {
        return PARSER;
    }

    @Override
    public an<DeviceInfo> lpt5() {
        return PARSER;
    }

    public DeviceInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable twin of DeviceInfo with the same eighteen fields and the same starting values.
     * Setters return this for chaining, and build or buildPartial copy the fields into a new
     * message. String fields may hold a byte form taken from another message by mergeFrom.
     */
    public static final class Builder extends
            g.COm9_2 implements
            DeviceInfoOrBuilder {
        private int height;
        private boolean charging;
        private int width;
        private float density;
        private boolean rooted;
        private int ramMb;
        private int storageMb;
        private Object name = "";
        private Object version = "";
        private Object bundleId = "";
        private int deviceType = 0;
        private Object osVersion = "";
        private Object model = "";
        private Object manufacturer = "";
        private Object language = "";
        private Object carrier = "";
        private int connectionType = 0;
        private Object userAgent = "";

        /**
         * Each override from here to nul forwards to a typed method of this Builder: mergeFrom,
         * mergeUnknownFields, addRepeatedField, setField, setUnknownFields,
         * getDefaultInstanceForType, copy, build or buildPartial.
         */
        @Override
        public aa.COm9_2 COM8(com.ralrero.cOM6.prn input, com.ralrero.cOM6.lpT1 extensionRegistry)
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
        public com.ralrero.cOM6.cOM7.COm9_2 Con(com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry) throws IOException {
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
            return copy();
        }

        @Override
        public com.ralrero.cOM6.cOM7.COm9_2 LpT2() {
            return copy();
        }

        @Override
        public com.ralrero.cOM6.COm9_2.COm9_3 cOm7(com.ralrero.cOM6.prn input,
                com.ralrero.cOM6.lpT1 extensionRegistry) throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public com.ralrero.cOM6.COm9_2.COm9_3 cOm7(x other) {
            return mergeFrom(other);
        }

        /**
         * Served by copy, which goes through the base class's coM9 rather than Object.clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public g.COm9_2 coM9() {
            return copy();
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
            return DeviceInfoProto.deviceInfoAccessorTable
                    .lpT3(
                            DeviceInfo.class, Builder.class);
        }

        // Construct using com.appodeal.ads.proto.DeviceInfo.newBuilder()
        private Builder() {
            initFields();
        }

        private Builder(
                g.cOM7 parent) {
            super(parent);
            initFields();
        }

        private void initFields() {
            boolean alwaysUseFieldBuilders = DeviceInfo.Con;
        }

        @Override
        public com.ralrero.cOM6.lPT4.COm9_2
        COM8() {
            return DeviceInfoProto.deviceInfoDescriptor;
        }

        public DeviceInfo getDefaultInstanceForType() {
            return DeviceInfo.getDefaultInstance();
        }

        /**
         * Builds through buildPartial, then asks the result's lPT6. When lPT6 reports false, it
         * throws what Con(result) returns; otherwise it returns that same instance.
         */
        public DeviceInfo build() {
            DeviceInfo result = buildPartial();
            if (!result.lPT6()) {
                throw Con(result);
            }
            return result;
        }

        /**
         * Copies every field into a new message. String fields are passed as the same reference,
         * String or bytes, with no conversion, and aUX runs only after all eighteen assignments.
         */
        public DeviceInfo buildPartial() {
            DeviceInfo result = new DeviceInfo(this);
            result.name = name;
            result.version = version;
            result.bundleId = bundleId;
            result.width = width;
            result.height = height;
            result.density = density;
            result.deviceType = deviceType;
            result.osVersion = osVersion;
            result.model = model;
            result.rooted = rooted;
            result.manufacturer = manufacturer;
            result.ramMb = ramMb;
            result.language = language;
            result.carrier = carrier;
            result.connectionType = connectionType;
            result.userAgent = userAgent;
            result.storageMb = storageMb;
            result.charging = charging;
            aUX();
            return result;
        }

        public Builder copy() {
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

        /**
         * A DeviceInfo takes the typed path below; any other message goes to the base class's
         * cOm7.
         */
        public Builder mergeFrom(
                x other) {
            if (other instanceof DeviceInfo) {
                return mergeFrom((DeviceInfo) other);
            } else {
                super.cOm7(other);
                return this;
            }
        }

        /**
         * Copies only fields set away from their defaults: non-empty strings, nonzero numbers and
         * enum ints, and true booleans. So merging cannot clear a field. If this builder has name
         * "a" and other has name "", name stays "a", while other's width of 480 replaces any width
         * here. Merging the default instance returns at once.
         */
        public Builder mergeFrom(DeviceInfo other) {
            if (other == DeviceInfo.getDefaultInstance()) return this;
            if (!other.getName().isEmpty()) {
                // Takes other's raw field, which may be the byte form, so no conversion happens
                // during the merge.
                name = other.name;
                LPt2();
            }
            if (!other.getVersion().isEmpty()) {
                version = other.version;
                LPt2();
            }
            if (!other.getBundleId().isEmpty()) {
                bundleId = other.bundleId;
                LPt2();
            }
            if (other.getWidth() != 0) {
                setWidth(other.getWidth());
            }
            if (other.getHeight() != 0) {
                setHeight(other.getHeight());
            }
            if (other.getDensity() != 0F) {
                setDensity(other.getDensity());
            }
            // Tests the raw int rather than the enum, so a number with no DeviceType constant is
            // still copied.
            if (other.deviceType != 0) {
                setDeviceTypeValue(other.getDeviceTypeValue());
            }
            if (!other.getOsVersion().isEmpty()) {
                osVersion = other.osVersion;
                LPt2();
            }
            if (!other.getModel().isEmpty()) {
                model = other.model;
                LPt2();
            }
            if (other.isRooted()
                    != false) {
                setRooted(other.isRooted());
            }
            if (!other.getManufacturer().isEmpty()) {
                manufacturer = other.manufacturer;
                LPt2();
            }
            if (other.getRamMb() != 0) {
                setRamMb(other.getRamMb());
            }
            if (!other.getLanguage().isEmpty()) {
                language = other.language;
                LPt2();
            }
            if (!other.getCarrier().isEmpty()) {
                carrier = other.carrier;
                LPt2();
            }
            if (other.connectionType != 0) {
                setConnectionTypeValue(other.getConnectionTypeValue());
            }
            if (!other.getUserAgent().isEmpty()) {
                userAgent = other.userAgent;
                LPt2();
            }
            if (other.getStorageMb() != 0) {
                setStorageMb(other.getStorageMb());
            }
            if (other.isCharging()
                    != false) {
                setCharging(other.isCharging());
            }
            // Unknown fields are merged rather than replaced, so those already in this builder are
            // kept alongside other's.
            mergeUnknownFields(other.COM9);
            LPt2();
            return this;
        }

        /**
         * Parses a whole DeviceInfo through PARSER and merges it. If parsing fails, the partial
         * instance carried by the exception is still merged in the finally block before the
         * exception from e.cOm7() leaves. Fields read before the error therefore stay in this
         * builder.
         */
        public Builder mergeFrom(com.ralrero.cOM6.prn input, com.ralrero.cOM6.lpT1 extensionRegistry)
                throws IOException {
            DeviceInfo parsedMessage = null;
            try {
                parsedMessage = DeviceInfo.PARSER.cOm7(input, extensionRegistry);
            } catch (j e) {
                parsedMessage = (DeviceInfo) e.lpT3();
                throw e.cOm7();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder setName(
                String value) {
            // A null value raises NullPointerException and leaves the field unchanged. Each String
            // and enum setter below rejects null the same way.
            if (value == null) {
                throw null;
            }
            name = value;
            LPt2();
            return this;
        }

        public Builder setVersion(
                String value) {
            if (value == null) {
                throw null;
            }
            version = value;
            LPt2();
            return this;
        }

        public Builder setBundleId(
                String value) {
            if (value == null) {
                throw null;
            }
            bundleId = value;
            LPt2();
            return this;
        }

        public Builder setWidth(int value) {
            width = value;
            LPt2();
            return this;
        }

        public Builder setHeight(int value) {
            height = value;
            LPt2();
            return this;
        }

        public Builder setDensity(float value) {
            density = value;
            LPt2();
            return this;
        }

        /**
         * @param value The enum numeric value on the wire for deviceType to set.
         * @return This builder for chaining.
         */
        public Builder setDeviceTypeValue(int value) {
            // Stores any int without checking, including numbers with no DeviceType constant, and
            // lpT3 writes them as they are whenever they are nonzero.
            deviceType = value;
            LPt2();
            return this;
        }

        /**
         * Passing UNRECOGNIZED makes value.lpT3() throw IllegalArgumentException before the field
         * is touched, so only constants that have a number can be set this way.
         */
        public Builder setDeviceType(
                DeviceType value) {
            if (value == null) {
                throw null;
            }
            deviceType = value.lpT3();
            LPt2();
            return this;
        }

        public Builder setOsVersion(String value) {
            if (value == null) {
                throw null;
            }
            osVersion = value;
            LPt2();
            return this;
        }

        public Builder setModel(
                String value) {
            if (value == null) {
                throw null;
            }
            model = value;
            LPt2();
            return this;
        }

        @Deprecated
        public Builder setRooted(boolean value) {

            rooted = value;
            LPt2();
            return this;
        }

        @Deprecated
        public Builder setManufacturer(
                String value) {
            if (value == null) {
                throw null;
            }
            manufacturer = value;
            LPt2();
            return this;
        }

        public Builder setRamMb(int value) {

            ramMb = value;
            LPt2();
            return this;
        }

        public Builder setLanguage(
                String value) {
            if (value == null) {
                throw null;
            }
            language = value;
            LPt2();
            return this;
        }

        public Builder setCarrier(
                String value) {
            if (value == null) {
                throw null;
            }
            carrier = value;
            LPt2();
            return this;
        }

        /**
         * @param value The enum numeric value on the wire for connectionType to set.
         * @return This builder for chaining.
         */
        public Builder setConnectionTypeValue(int value) {
            // Like setDeviceTypeValue, this accepts any int, for example 42, which lpT3 then
            // writes as field 15.
            connectionType = value;
            LPt2();
            return this;
        }

        /**
         * As with setDeviceType, UNRECOGNIZED throws from lpT3 before connectionType is assigned.
         */
        public Builder setConnectionType(
                ConnectionType value) {
            if (value == null) {
                throw null;
            }

            connectionType = value.lpT3();
            LPt2();
            return this;
        }

        public Builder setUserAgent(
                String value) {
            if (value == null) {
                throw null;
            }
            userAgent = value;
            LPt2();
            return this;
        }

        public Builder setStorageMb(int value) {

            storageMb = value;
            LPt2();
            return this;
        }

        public Builder setCharging(boolean value) {

            charging = value;
            LPt2();
            return this;
        }

        public final Builder setUnknownFields(
                bg unknownFields) {
            return (Builder) super.Con(unknownFields);
        }

        public final Builder mergeUnknownFields(
                bg unknownFields) {
            return (Builder) super.COM8(unknownFields);
        }

        /**
         * Returns true without inspecting any field.
         */
        @Override
        public final boolean lPT6() {
            return true;
        }
    }

    /**
     * Device kinds and their wire numbers. There are no constants for 1 to 3, so a stored
     * deviceType of 4 is PHONE and 5 is TABLET. UNRECOGNIZED carries -1 only as a marker, and
     * asking for its number throws.
     */
    public enum DeviceType
            implements ar {
        DEVICETYPE_UNKNOWN(0),
        PHONE(4),
        TABLET(5),
        UNRECOGNIZED(-1);

        private static final i.cOM7<DeviceType>
                internalValueMap =
                new i.cOM7<DeviceType>() {};

        private static final DeviceType[] VALUES = values();

        private final int value;

        /**
         * Returns the wire number, for example 4 for PHONE. UNRECOGNIZED throws
         * IllegalArgumentException, so its number must never be requested.
         */
        @Override
        public final int lpT3() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        DeviceType(int value) {
            this.value = value;
        }
    }

    /**
     * Connection kinds numbered 0 to 6 in declaration order, with UNRECOGNIZED as -1. DeviceInfo
     * stores these numbers as raw ints and compares with CONNECTIONTYPE_UNKNOWN's 0 to decide
     * whether to write field 15.
     */
    public enum ConnectionType
            implements ar {
        CONNECTIONTYPE_UNKNOWN(0),
        ETHERNET(1),
        WIFI(2),
        MOBILE_UNKNOWN(3),
        MOBILE_2G(4),
        MOBILE_3G(5),
        MOBILE_4G(6),
        UNRECOGNIZED(-1);

        private static final i.cOM7<ConnectionType>
                internalValueMap =
                new i.cOM7<ConnectionType>() {};

        private static final ConnectionType[] VALUES = values();

        private final int value;

        /**
         * Same rule as DeviceType.lpT3: MOBILE_4G gives 6, ETHERNET gives 1, and UNRECOGNIZED
         * throws IllegalArgumentException.
         */
        @Override
        public final int lpT3() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        ConnectionType(int value) {
            this.value = value;
        }
    }
}
