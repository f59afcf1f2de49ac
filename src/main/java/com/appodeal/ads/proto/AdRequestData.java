/*
 * A message type carrying an app key, bundle id, ad unit id, several long time values, platform,
 * SDK version, a test-mode flag and an optional nested DeviceInfo. The private stream constructor,
 * invoked through PARSER, reads tagged wire input into the fields. Builder holds mutable copies,
 * and buildPartial moves them into a new message. lpT3(output) writes only fields that differ from
 * their defaults, and coM1 computes and caches the matching byte size. The three string fields are
 * stored as either a String or a COm6 byte form, and each accessor converts on demand and caches
 * the result back into the field.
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

public final class AdRequestData extends com.ralrero.cOM6.g implements
    AdRequestDataOrBuilder {

  // Bridges from the library's abstract methods to the typed implementations below.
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
    return getSessionTimeBuilder();
  }

  @Override
  public aa.COm9_2 LPT9() {
    return toBuilder();
  }

  @Override
  public aa.COm9_2 cOM6() {
    return getSessionTimeBuilder();
  }

  @Override
  protected x.COm9_2 cOm7(g.cOM7 parent) {
    return newBuilderForParent(parent);
  }

  @Override
  public x.COm9_2 lpt6() {
    return toBuilder();
  }

  private AdRequestData(g.COm9_2<?> builder) {
    super(builder);
  }
  /**
   * Sets the strings to "" so the getters never meet null. Numbers keep Java's 0, testMode_ keeps
   * false and deviceInfo_ stays null, which means absent.
   */
  private AdRequestData() {
    appKey_ = "";
    bundleId_ = "";
    adUnitId_ = "";
  }

  /**
   * Returns the unknown-field set that the stream constructor stores in its finally block.
   */
  @Override
  public final com.ralrero.cOM6.bg lpT3() {
    return this.COM9;
  }

  // Reads tagged fields until the end of input or a tag the message cannot handle.
  private AdRequestData(
      com.ralrero.cOM6.prn input,
      com.ralrero.cOM6.lpT1 extensionRegistry)
      throws com.ralrero.cOM6.j {
    // Starts from the no-arg defaults, so any field whose tag never appears in the input keeps its
    // default value.
    this();
    if (extensionRegistry == null) {
      // A null registry throws NullPointerException before any input is read.
      throw null;
    }
    // Collects tags that no case below recognises. They are kept so that serialisation can write
    // them back out.
    com.ralrero.cOM6.bg.COm9_2 unknownFields = com.ralrero.cOM6.bg.lpT3();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.lpT3();
        switch (tag) {
          // Tag 0 marks the end of the input and stops the loop.
          case 0:
            done = true;
            break;
          // For unmatched tags, lpT3 decides whether to keep going. A false result stops parsing
          // at that tag.
          default: {
            if (!lpT3(input, unknownFields,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Each tag is the field number shifted left by 3, ORed with the wire type. For example,
          // 8 = (1<<3)|0 is field 1 as a varint, 18 = (2<<3)|2 is field 2 length-delimited, and 88
          // = (11<<3)|0 is field 11.
          case 8: {

            testMode_ = input.LPt1();
            break;
          }
          case 18: {

            appKey_ = input.com9();
            break;
          }
          case 26: {

            bundleId_ = input.com9();
            break;
          }
          case 32: {

            timestamp_ = input.COM9();
            break;
          }
          case 42: {

            adUnitId_ = input.com9();
            break;
          }
          case 48: {

            sessionTime_ = input.COM9();
            break;
          }
          case 56: {

            platform_ = input.LPT1();
            break;
          }
          // Tag 66 is field 8, length-delimited. If DeviceInfo appears more than once, the newly
          // parsed value is merged into a builder made from the earlier one instead of replacing
          // it outright.
          case 66: {
            DeviceInfo.Builder subBuilder = null;
            if (deviceInfo_ != null) {
              subBuilder = deviceInfo_.toBuilder();
            }
            deviceInfo_ = input.lpT3(DeviceInfo.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(deviceInfo_);
              deviceInfo_ = subBuilder.buildPartial();
            }

            break;
          }
          case 72: {

            startTime_ = input.COM9();
            break;
          }
          case 80: {

            endTime_ = input.COM9();
            break;
          }
          case 88: {

            sdkVersion_ = input.LPT1();
            break;
          }
        }
      }
    } catch (com.ralrero.cOM6.j e) {
      // Passes this partially filled message to the exception before rethrowing.
      // Builder.mergeFrom(input, ...) reads a message back out of the exception with lpT3().
      throw e.lpT3(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped in j, so callers see a single checked exception type.
      throw new com.ralrero.cOM6.j(e).lpT3(this);
    } finally {
      // Runs on success and on failure alike, so even a partial message keeps the unknown fields
      // read before the error.
      this.COM9 = unknownFields.lpT3();
      lpT9();
    }
  }
  public static final com.ralrero.cOM6.lPT4.COm9_2
      getDescriptor() {
    return com.appodeal.ads.proto.LocationProto.descriptor;
  }

  @Override
  protected g.lpt3 i_() {
    return com.appodeal.ads.proto.LocationProto.fieldAccessorTable
        .lpT3(
            com.appodeal.ads.proto.AdRequestData.class, com.appodeal.ads.proto.AdRequestData.Builder.class);
  }

  /**
   * Holds a String or a COm6. getAppKey and getAppKeyBytes swap in whichever form they produce,
   * and volatile makes that swap visible to other threads.
   */
  private volatile Object appKey_;

  private volatile Object bundleId_;

  private long timestamp_;

  private volatile Object adUnitId_;

  private long sessionTime_;

  private int platform_;

  private DeviceInfo deviceInfo_;

  private long startTime_;

  private long endTime_;

  private int sdkVersion_;

  private boolean testMode_;

  public boolean getTestMode() {
    return testMode_;
  }

  public String getAppKey() {
    // If the stored form is bytes, it converts them with COM9() and caches the String, so later
    // calls return directly.
    Object ref = appKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.ralrero.cOM6.COm6 bs =
          (com.ralrero.cOM6.COm6) ref;
      String s = bs.COM9();
      appKey_ = s;
      return s;
    }
  }

  public com.ralrero.cOM6.COm6 getAppKeyBytes() {
    Object ref = appKey_;
    // The reverse of getAppKey: it builds the byte form from a String and caches it. Serialisation
    // and size calculation call this.
    if (ref instanceof String) {
      com.ralrero.cOM6.COm6 b =
          com.ralrero.cOM6.COm6.lpT3((String) ref);
      appKey_ = b;
      return b;
    } else {
      return (com.ralrero.cOM6.COm6) ref;
    }
  }

  public String getBundleId() {
    Object ref = bundleId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.ralrero.cOM6.COm6 bs =
          (com.ralrero.cOM6.COm6) ref;
      String s = bs.COM9();
      bundleId_ = s;
      return s;
    }
  }

  public com.ralrero.cOM6.COm6 getBundleIdBytes() {
    Object ref = bundleId_;
    if (ref instanceof String) {
      com.ralrero.cOM6.COm6 b =
          com.ralrero.cOM6.COm6.lpT3((String) ref);
      bundleId_ = b;
      return b;
    } else {
      return (com.ralrero.cOM6.COm6) ref;
    }
  }

  public long getTimestamp() {
    return timestamp_;
  }

  public String getAdUnitId() {
    Object ref = adUnitId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.ralrero.cOM6.COm6 bs =
          (com.ralrero.cOM6.COm6) ref;
      String s = bs.COM9();
      adUnitId_ = s;
      return s;
    }
  }

  public com.ralrero.cOM6.COm6 getAdUnitIdBytes() {
    Object ref = adUnitId_;
    if (ref instanceof String) {
      com.ralrero.cOM6.COm6 b =
          com.ralrero.cOM6.COm6.lpT3((String) ref);
      adUnitId_ = b;
      return b;
    } else {
      return (com.ralrero.cOM6.COm6) ref;
    }
  }

  public long getSessionTime() {
    return sessionTime_;
  }

  public int getPlatform() {
    return platform_;
  }

  public boolean hasDeviceInfo() {
    return deviceInfo_ != null;
  }

  /**
   * Never returns null. Callers must use hasDeviceInfo to tell an absent value from one equal to
   * the default instance.
   */
  public DeviceInfo getDeviceInfo() {
    return deviceInfo_ == null ? DeviceInfo.getDefaultInstance() : deviceInfo_;
  }

  public long getStartTime() {
    return startTime_;
  }

  public long getEndTime() {
    return endTime_;
  }

  public int getSdkVersion() {
    return sdkVersion_;
  }

  /**
   * Caches the initialisation check: -1 means not yet computed and 1 means true.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean lPT6() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is checked, so the result is always true and is cached as 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void lpT3(com.ralrero.cOM6.cON output)
                        throws java.io.IOException {

    // Each field is written only when it is not false, 0 or empty. After a round trip, a field
    // explicitly set to its default cannot be told apart from an unset one.
    if (testMode_ != false) {
      output.lpT3(1, testMode_);
    }
    // A string field is skipped when COM8() on its byte form is true. Calling getAppKeyBytes here
    // also caches that byte form.
    if (!getAppKeyBytes().COM8()) {
      g.lpT3(output, 2, appKey_);
    }
    if (!getBundleIdBytes().COM8()) {
      g.lpT3(output, 3, bundleId_);
    }
    if (timestamp_ != 0L) {
      output.lpT3(4, timestamp_);
    }
    if (!getAdUnitIdBytes().COM8()) {
      g.lpT3(output, 5, adUnitId_);
    }
    if (sessionTime_ != 0L) {
      output.lpT3(6, sessionTime_);
    }
    if (platform_ != 0) {
      output.cOm7(7, platform_);
    }
    if (deviceInfo_ != null) {
      output.lpT3(8, getDeviceInfo());
    }
    if (startTime_ != 0L) {
      output.lpT3(9, startTime_);
    }
    if (endTime_ != 0L) {
      output.lpT3(10, endTime_);
    }
    if (sdkVersion_ != 0) {
      output.cOm7(11, sdkVersion_);
    }
    // Unknown fields go last, so tags that were not recognised at parse time survive
    // re-serialisation.
    COM9.lpT3(output);
  }

  @Override
  public int coM1() {
    // lpT3 caches the size, and -1 means not yet computed. Each condition below mirrors
    // lpT3(output) exactly; if the two diverged, the reported size would not match the bytes
    // written.
    int size = lpT3;
    if (size != -1) return size;

    size = 0;
    if (testMode_ != false) {
      size += com.ralrero.cOM6.cON
        .cOm7(1, testMode_);
    }
    if (!getAppKeyBytes().COM8()) {
      size += com.ralrero.cOM6.g.lpT3(2, appKey_);
    }
    if (!getBundleIdBytes().COM8()) {
      size += com.ralrero.cOM6.g.lpT3(3, bundleId_);
    }
    if (timestamp_ != 0L) {
      size += com.ralrero.cOM6.cON
        .Con(4, timestamp_);
    }
    if (!getAdUnitIdBytes().COM8()) {
      size += com.ralrero.cOM6.g.lpT3(5, adUnitId_);
    }
    if (sessionTime_ != 0L) {
      size += com.ralrero.cOM6.cON
        .Con(6, sessionTime_);
    }
    if (platform_ != 0) {
      size += com.ralrero.cOM6.cON
        .COM9(7, platform_);
    }
    if (deviceInfo_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(8, getDeviceInfo());
    }
    if (startTime_ != 0L) {
      size += com.ralrero.cOM6.cON
        .Con(9, startTime_);
    }
    if (endTime_ != 0L) {
      size += com.ralrero.cOM6.cON
        .Con(10, endTime_);
    }
    if (sdkVersion_ != 0) {
      size += com.ralrero.cOM6.cON
        .COM9(11, sdkVersion_);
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
    // Objects of any other type fall back to the superclass comparison.
    if (!(obj instanceof com.appodeal.ads.proto.AdRequestData)) {
      return super.equals(obj);
    }
    com.appodeal.ads.proto.AdRequestData other = (com.appodeal.ads.proto.AdRequestData) obj;

    if (getTestMode()
        != other.getTestMode()) return false;
    if (!getAppKey()
        .equals(other.getAppKey())) return false;
    if (!getBundleId()
        .equals(other.getBundleId())) return false;
    if (getTimestamp()
        != other.getTimestamp()) return false;
    if (!getAdUnitId()
        .equals(other.getAdUnitId())) return false;
    if (getSessionTime()
        != other.getSessionTime()) return false;
    if (getPlatform()
        != other.getPlatform()) return false;
    // Presence is compared first, so a message without DeviceInfo differs from one holding a
    // default DeviceInfo.
    if (hasDeviceInfo() != other.hasDeviceInfo()) return false;
    if (hasDeviceInfo()) {
      if (!getDeviceInfo()
          .equals(other.getDeviceInfo())) return false;
    }
    if (getStartTime()
        != other.getStartTime()) return false;
    if (getEndTime()
        != other.getEndTime()) return false;
    if (getSdkVersion()
        != other.getSdkVersion()) return false;
    if (!COM9.equals(other.COM9)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // cOm7 caches the hash, with 0 meaning not computed. A hash that really comes out as 0 is
    // recomputed on every call.
    if (cOm7 != 0) {
      return cOm7;
    }
    // Each field first mixes in its field number (times 37) and then its value (times 53).
    // DeviceInfo contributes only when present, which matches equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + i.lpT3(
        getTestMode());
    hash = (37 * hash) + 2;
    hash = (53 * hash) + getAppKey().hashCode();
    hash = (37 * hash) + 3;
    hash = (53 * hash) + getBundleId().hashCode();
    hash = (37 * hash) + 4;
    hash = (53 * hash) + i.lpT3(
        getTimestamp());
    hash = (37 * hash) + 5;
    hash = (53 * hash) + getAdUnitId().hashCode();
    hash = (37 * hash) + 6;
    hash = (53 * hash) + i.lpT3(
        getSessionTime());
    hash = (37 * hash) + 7;
    hash = (53 * hash) + getPlatform();
    if (hasDeviceInfo()) {
      hash = (37 * hash) + 8;
      hash = (53 * hash) + getDeviceInfo().hashCode();
    }
    hash = (37 * hash) + 9;
    hash = (53 * hash) + i.lpT3(
        getStartTime());
    hash = (37 * hash) + 10;
    hash = (53 * hash) + i.lpT3(
        getEndTime());
    hash = (37 * hash) + 11;
    hash = (53 * hash) + getSdkVersion();
    hash = (29 * hash) + COM9.hashCode();
    cOm7 = hash;
    return hash;
  }

  /**
   * Returns a fresh builder taken from the default instance, not a copy of this message; toBuilder
   * is the method that copies.
   */
  public Builder getSessionTimeBuilder() {
    return newBuilder();
  }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.appodeal.ads.proto.AdRequestData prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // For the default instance a plain new Builder is returned, since merging defaults would
    // change nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  protected Builder newBuilderForParent(
      g.cOM7 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Keeps its own copies of every field. Each setter calls LPt2() after changing a value, and
   * buildPartial copies the current state into a new AdRequestData.
   */
  public static final class Builder extends
      g.COm9_2 implements
      AdRequestDataOrBuilder {

    // Bridges from the library's abstract builder methods to the typed implementations below.
    @Override
    public aa.COm9_2 COM8(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws java.io.IOException {
      return mergeFrom(input, extensionRegistry);
    }

    @Override
    public g.COm9_2 COM8(
        final com.ralrero.cOM6.bg unknownFields) {
      return mergeUnknownFields(unknownFields);
    }

    @Override
    public g.COm9_2 COM8(
        final com.ralrero.cOM6.lPT4.lpt3 field,
        final Object value) {
      return setField(field, value);
    }

    @Override
    public x.COm9_2 COM8(x other) {
      return mergeFrom(other);
    }

    @Override
    public com.ralrero.cOM6.COm9_2.COm9_3 COM9(
        final com.ralrero.cOM6.bg unknownFields) {
      return mergeUnknownFields(unknownFields);
    }

    @Override
    public x.COm9_2 COM9(
        final com.ralrero.cOM6.lPT4.lpt3 field,
        final Object value) {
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
    public com.ralrero.cOM6.cOM7.COm9_2 Con(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws java.io.IOException {
      return mergeFrom(input, extensionRegistry);
    }

    @Override
    public g.COm9_2 Con(
        final com.ralrero.cOM6.bg unknownFields) {
      return setUnknownFields(unknownFields);
    }

    @Override
    public g.COm9_2 Con(
        final com.ralrero.cOM6.lPT4.lpt3 field,
        final Object value) {
      return setFieldValue(field, value);
    }

    @Override
    public x.COm9_2 LPT1(
        final com.ralrero.cOM6.bg unknownFields) {
      return setUnknownFields(unknownFields);
    }

    @Override
    public x.COm9_2 LPT1(
        final com.ralrero.cOM6.lPT4.lpt3 field,
        final Object value) {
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
        throws java.io.IOException {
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
    protected g.lpt3 cOm7() {
      return com.appodeal.ads.proto.LocationProto.fieldAccessorTable
          .lpT3(
              com.appodeal.ads.proto.AdRequestData.class, com.appodeal.ads.proto.AdRequestData.Builder.class);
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
      if (g.Con) {
      }
    }

    @Override
    public com.ralrero.cOM6.lPT4.COm9_2 COM8() {
      return com.appodeal.ads.proto.LocationProto.descriptor;
    }

    public com.appodeal.ads.proto.AdRequestData getDefaultInstanceForType() {
      return com.appodeal.ads.proto.AdRequestData.getDefaultInstance();
    }

    /**
     * Checks the result with lPT6, which is always true for this message, so the Con(result)
     * branch is never taken here.
     */
    public com.appodeal.ads.proto.AdRequestData build() {
      com.appodeal.ads.proto.AdRequestData result = buildPartial();
      if (!result.lPT6()) {
        throw Con(result);
      }
      return result;
    }

    /**
     * The result gets the same string objects, in whichever String or byte form the builder holds.
     * DeviceInfo comes from deviceInfoBuilder when one exists and from the stored value otherwise.
     */
    public com.appodeal.ads.proto.AdRequestData buildPartial() {
      com.appodeal.ads.proto.AdRequestData result = new com.appodeal.ads.proto.AdRequestData(this);
      result.testMode_ = testMode_;
      result.appKey_ = appKey_;
      result.bundleId_ = bundleId_;
      result.timestamp_ = timestamp_;
      result.adUnitId_ = adUnitId_;
      result.sessionTime_ = sessionTime_;
      result.platform_ = platform_;
      if (deviceInfoBuilder == null) {
        result.deviceInfo_ = deviceInfo_;
      } else {
        result.deviceInfo_ = deviceInfoBuilder.COM8();
      }
      result.startTime_ = startTime_;
      result.endTime_ = endTime_;
      result.sdkVersion_ = sdkVersion_;
      aUX();
      return result;
    }

    public Builder cloneBuilder() {
      return (Builder) super.coM9();
    }

    public Builder setFieldValue(
        final com.ralrero.cOM6.lPT4.lpt3 field,
        final Object value) {
      return (Builder) super.Con(field, value);
    }

    public Builder setField(
        final com.ralrero.cOM6.lPT4.lpt3 field,
        final Object value) {
      return (Builder) super.COM8(field, value);
    }

    /**
     * An AdRequestData goes to the typed merge below; any other message type is handled by
     * super.cOm7.
     */
    public Builder mergeFrom(final com.ralrero.cOM6.x other) {
      if (other instanceof com.appodeal.ads.proto.AdRequestData) {
        return mergeFrom((com.appodeal.ads.proto.AdRequestData)other);
      } else {
        super.cOm7(other);
        return this;
      }
    }

    /**
     * Only fields of other that differ from their defaults overwrite this builder. For example,
     * with a builder timestamp of 5 and other's timestamp 0, the result stays 5, so a merge can
     * never reset a field. Strings are copied in their stored form, which bypasses the setters'
     * null check. DeviceInfo is merged rather than replaced, and unknown fields are merged as
     * well.
     */
    public Builder mergeFrom(final com.appodeal.ads.proto.AdRequestData other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == com.appodeal.ads.proto.AdRequestData.getDefaultInstance()) return this;
      if (other.getTestMode() != false) {
        setTestMode(other.getTestMode());
      }
      if (!other.getAppKey().isEmpty()) {
        appKey_ = other.appKey_;
        LPt2();
      }
      if (!other.getBundleId().isEmpty()) {
        bundleId_ = other.bundleId_;
        LPt2();
      }
      if (other.getTimestamp() != 0L) {
        setTimestamp(other.getTimestamp());
      }
      if (!other.getAdUnitId().isEmpty()) {
        adUnitId_ = other.adUnitId_;
        LPt2();
      }
      if (other.getSessionTime() != 0L) {
        setSessionTime(other.getSessionTime());
      }
      if (other.getPlatform() != 0) {
        setPlatform(other.getPlatform());
      }
      if (other.hasDeviceInfo()) {
        mergeDeviceInfo(other.getDeviceInfo());
      }
      if (other.getStartTime() != 0L) {
        setStartTime(other.getStartTime());
      }
      if (other.getEndTime() != 0L) {
        setEndTime(other.getEndTime());
      }
      if (other.getSdkVersion() != 0) {
        setSdkVersion(other.getSdkVersion());
      }
      this.mergeUnknownFields(other.COM9);
      LPt2();
      return this;
    }

    @Override
    public final boolean lPT6() {
      return true;
    }

    /**
     * Parses a complete message with PARSER and then merges it in. If parsing fails, the partial
     * message taken from the exception is still merged in the finally block before e.cOm7() is
     * thrown, so fields read before the error stay in the builder.
     */
    public Builder mergeFrom(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws java.io.IOException {
      com.appodeal.ads.proto.AdRequestData parsedMessage = null;
      try {
        parsedMessage = com.appodeal.ads.proto.AdRequestData.PARSER.cOm7(input, extensionRegistry);
      } catch (com.ralrero.cOM6.j e) {
        parsedMessage = (com.appodeal.ads.proto.AdRequestData) e.lpT3();
        throw e.cOm7();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private boolean testMode_ ;

    public Builder setTestMode(boolean value) {

      testMode_ = value;
      LPt2();
      return this;
    }

    private Object appKey_ = "";

    /**
     * A null value throws NullPointerException and leaves the stored key unchanged.
     */
    public Builder setAppKey(
        String value) {
      if (value == null) {
      throw null;
      }

      appKey_ = value;
      LPt2();
      return this;
    }

    private Object bundleId_ = "";

    public Builder setBundleId(
        String value) {
      if (value == null) {
      throw null;
      }

      bundleId_ = value;
      LPt2();
      return this;
    }

    private long timestamp_ ;

    public Builder setTimestamp(long value) {

      timestamp_ = value;
      LPt2();
      return this;
    }

    private Object adUnitId_ = "";

    public Builder setAdUnitId(
        String value) {
      if (value == null) {
      throw null;
      }

      adUnitId_ = value;
      LPt2();
      return this;
    }

    private long sessionTime_ ;

    public Builder setSessionTime(long value) {

      sessionTime_ = value;
      LPt2();
      return this;
    }

    private int platform_ ;

    public Builder setPlatform(int value) {

      platform_ = value;
      LPt2();
      return this;
    }

    private DeviceInfo deviceInfo_;
    private ay<
        DeviceInfo, DeviceInfo.Builder, AdNetworkOrBuilder> deviceInfoBuilder;

    /**
     * The null check applies only when deviceInfoBuilder is null; otherwise the value is handed to
     * deviceInfoBuilder.lpT3.
     */
    public Builder setDeviceInfo(DeviceInfo value) {
      if (deviceInfoBuilder == null) {
        if (value == null) {
          throw null;
        }
        deviceInfo_ = value;
        LPt2();
      } else {
        deviceInfoBuilder.lpT3(value);
      }

      return this;
    }

    /**
     * When a value is already held, the incoming one is merged into a copy of it through
     * DeviceInfo.newBuilder(...).mergeFrom(value). Otherwise the incoming value is stored as is.
     */
    public Builder mergeDeviceInfo(DeviceInfo value) {
      if (deviceInfoBuilder == null) {
        if (deviceInfo_ != null) {
          deviceInfo_ =
            DeviceInfo.newBuilder(deviceInfo_).mergeFrom(value).buildPartial();
        } else {
          deviceInfo_ = value;
        }
        LPt2();
      } else {
        deviceInfoBuilder.cOm7(value);
      }

      return this;
    }

    private long startTime_ ;

    public Builder setStartTime(long value) {

      startTime_ = value;
      LPt2();
      return this;
    }

    private long endTime_ ;

    public Builder setEndTime(long value) {

      endTime_ = value;
      LPt2();
      return this;
    }

    private int sdkVersion_ ;

    public Builder setSdkVersion(int value) {

      sdkVersion_ = value;
      LPt2();
      return this;
    }

    /**
     * Both methods only cast the superclass result, so chained calls keep the Builder type.
     */
    public final Builder setUnknownFields(
        final com.ralrero.cOM6.bg unknownFields) {
      return (Builder) super.Con(unknownFields);
    }

    public final Builder mergeUnknownFields(
        final com.ralrero.cOM6.bg unknownFields) {
      return (Builder) super.COM8(unknownFields);
    }
  }

  /**
   * Has empty strings, zero numbers, false and no DeviceInfo. Builder.mergeFrom checks for it by
   * identity and toBuilder checks it to skip copying.
   */
  private static final com.appodeal.ads.proto.AdRequestData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new com.appodeal.ads.proto.AdRequestData();
  }

  public static com.appodeal.ads.proto.AdRequestData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parse runs the stream constructor, so every call yields a new message instance.
   */
  private static final an<AdRequestData>
      PARSER = new com.ralrero.cOM6.com1<AdRequestData>() {
    @Override
    public AdRequestData cOm7(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws com.ralrero.cOM6.j {
      return new AdRequestData(input, extensionRegistry);
    }
  };

  public static an<AdRequestData> parser() {
    return PARSER;
  }

  @Override
  public an<AdRequestData> lpt5() {
    return PARSER;
  }

  public com.appodeal.ads.proto.AdRequestData getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
