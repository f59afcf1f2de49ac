/*
 * Defines an immutable message with ten nested message fields, two strings and a long timestamp,
 * together with a mutable nested Builder and a static PARSER. Data comes in two ways: through the
 * private stream constructor, which PARSER calls, or through Builder setters and merges followed
 * by buildPartial, which copies the builder's fields into a new Payload. Getters put each nested
 * type's default instance in place of an unset field. lpT3(output) and coM1 write and size only
 * the fields that are set, and each caches its result. The many short overrides under
 * library-style names only forward to the named methods such as toBuilder, newBuilderForType,
 * mergeFrom and build.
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

/**
 * Every constructor is private, so each Payload comes from the static default instance, the stream
 * constructor or Builder.buildPartial.
 */
public final class Payload extends com.ralrero.cOM6.g implements
    PayloadOrBuilder {
  /**
   * These overrides return exactly what getDefaultInstanceForType, newBuilderForType, toBuilder
   * and newBuilderForParent return, so behaviour changes belong in those named methods rather than
   * here.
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
  protected x.COm9_2 cOm7(com.ralrero.cOM6.g.cOM7 parent) {
    return newBuilderForParent(parent);
  }

  @Override
  public x.COm9_2 lpt6() {
    return toBuilder();
  }

  /**
   * Only Builder.buildPartial calls this, and it assigns every field right after construction; the
   * builder itself goes to the superclass constructor.
   */
  private Payload(com.ralrero.cOM6.g.COm9_2<?> builder) {
    super(builder);
  }
  /**
   * Sets up the empty state: both strings empty, every message field null so each hasX returns
   * false, and timestamp_ left at 0. The stream constructor starts from this same state.
   */
  private Payload() {
    name_ = "";
    description_ = "";
  }

  /**
   * Returns the unknown-field set COM9, which the stream constructor fills in its finally block.
   */
  @Override
  public final com.ralrero.cOM6.bg lpT3() {
    return COM9;
  }

  // Reads fields from the stream until the end tag (0) or an unparseable tag.
  private Payload(
      com.ralrero.cOM6.prn input,
      com.ralrero.cOM6.lpT1 extensionRegistry)
      throws com.ralrero.cOM6.j {
    // Starting from the empty state means any field missing from the stream keeps its default.
    this();
    // A null registry throws a NullPointerException before any input is read.
    if (extensionRegistry == null) {
      throw null;
    }
    // Tags that no case matches are collected here rather than dropped, and lpT3(output) writes
    // them back after the known fields.
    com.ralrero.cOM6.bg.COm9_2 unknownFields =
        com.ralrero.cOM6.bg.lpT3();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.lpT3();
        // The cases step by 8 from 10 to 98 for the ten message fields and the two strings, with
        // 104 for the timestamp. They fill fields in the same sequence as field numbers 1 to 13 in
        // lpT3(output), so the two lists should be edited together.
        switch (tag) {
          case 0:
            done = true;
            break;
          // Although default is written before the numbered cases, Java only takes it when no case
          // label matches. A false result from lpT3 ends the loop and keeps everything read so
          // far.
          default: {
            if (!lpT3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // When header appears more than once, the new value is not a plain replacement: the
          // earlier value's toBuilder is merged with the new one and rebuilt with buildPartial.
          // Each message case below uses the same pattern.
          case 10: {
            Config.Builder subBuilder = null;
            if (header_ != null) {
              subBuilder = header_.toBuilder();
            }
            header_ = input.lpT3(
                Config.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(header_);
              header_ = subBuilder.buildPartial();
            }

            break;
          }
          case 18: {
            AdRequestData.Builder subBuilder = null;
            if (config_ != null) {
              subBuilder = config_.toBuilder();
            }
            config_ = input.lpT3(
                AdRequestData.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(config_);
              config_ = subBuilder.buildPartial();
            }

            break;
          }
          case 26: {
            DeviceInfo.Builder subBuilder = null;
            if (geo_ != null) {
              subBuilder = geo_.toBuilder();
            }
            geo_ = input.lpT3(
                DeviceInfo.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(geo_);
              geo_ = subBuilder.buildPartial();
            }

            break;
          }
          case 34: {
            NetworkConfig.Builder subBuilder = null;
            if (ad_ != null) {
              subBuilder = ad_.toBuilder();
            }
            ad_ = input.lpT3(
                NetworkConfig.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(ad_);
              ad_ = subBuilder.buildPartial();
            }

            break;
          }
          case 42: {
            User.Builder subBuilder = null;
            if (user_ != null) {
              subBuilder = user_.toBuilder();
            }
            user_ = input.lpT3(
                User.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(user_);
              user_ = subBuilder.buildPartial();
            }

            break;
          }
          case 50: {
            Location.Builder subBuilder = null;
            if (app_ != null) {
              subBuilder = app_.toBuilder();
            }
            app_ = input.lpT3(
                Location.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(app_);
              app_ = subBuilder.buildPartial();
            }

            break;
          }
          case 58: {
            Config2.Builder subBuilder = null;
            if (network_ != null) {
              subBuilder = network_.toBuilder();
            }
            network_ = input.lpT3(
                Config2.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(network_);
              network_ = subBuilder.buildPartial();
            }

            break;
          }
          // Unlike the message cases, strings and the timestamp are simply overwritten, so the
          // last occurrence in the stream wins.
          case 66: {
            // Whatever input.com9() returns is stored as is. getName and getNameBytes cast name_
            // to either String or COm6, so the value must be one of those.
            name_ = input.com9();
            break;
          }
          case 74: {
            description_ = input.com9();
            break;
          }
          case 82: {
            ConfigMessage.Builder subBuilder = null;
            if (device_ != null) {
              subBuilder = device_.toBuilder();
            }
            device_ = input.lpT3(
                ConfigMessage.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(device_);
              device_ = subBuilder.buildPartial();
            }

            break;
          }
          case 90: {
            AdResponse.Builder subBuilder = null;
            if (session_ != null) {
              subBuilder = session_.toBuilder();
            }
            session_ = input.lpT3(
                AdResponse.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(session_);
              session_ = subBuilder.buildPartial();
            }

            break;
          }
          case 98: {
            ActionEvent.Builder subBuilder = null;
            if (settings_ != null) {
              subBuilder = settings_.toBuilder();
            }
            settings_ = input.lpT3(
                ActionEvent.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(settings_);
              settings_ = subBuilder.buildPartial();
            }

            break;
          }
          case 104: {

            timestamp_ = input.COM9();
            break;
          }
        }
      }
    } catch (com.ralrero.cOM6.j e) {
      // Exceptions of type j are rethrown through e.lpT3(this), which hands over the partly filled
      // message.
      throw e.lpT3(this);
    } catch (java.io.IOException e) {
      // Any other IOException is wrapped in a new j and passed through lpT3(this) the same way, so
      // callers see only the j type.
      throw new com.ralrero.cOM6.j(
          e).lpT3(this);
    } finally {
      // This runs even when parsing fails, so the partial message also gets the unknown fields
      // gathered so far and the lpT9() call.
      this.COM9 = unknownFields.lpT3();
      lpT9();
    }
  }
  public static final com.ralrero.cOM6.lPT4.COm9_2
      getDescriptor() {
    return LocationProto.descriptor;
  }

  @Override
  protected com.ralrero.cOM6.g.lpt3
      i_() {
    // The table is looked up with the Payload and Builder classes as keys; Builder.cOm7() does the
    // same lookup.
    return LocationProto.fieldAccessorTable
        .lpT3(
            Payload.class, Builder.class);
  }

  /**
   * Null means header was never set. hasHeader reports that, while getHeader hides it by returning
   * Config's default instance, so readers never get null. Every message field below uses this pair
   * of methods in the same way.
   */
  private Config header_;
  public boolean hasHeader() {
    return header_ != null;
  }
  public Config getHeader() {
    return header_ == null ? Config.getDefaultInstance() : header_;
  }

  private AdRequestData config_;
  public boolean hasConfig() {
    return config_ != null;
  }
  public AdRequestData getConfig() {
    return config_ == null ? AdRequestData.getDefaultInstance() : config_;
  }

  private DeviceInfo geo_;
  public boolean hasGeo() {
    return geo_ != null;
  }
  public DeviceInfo getGeo() {
    return geo_ == null ? DeviceInfo.getDefaultInstance() : geo_;
  }

  private NetworkConfig ad_;
  public boolean hasAd() {
    return ad_ != null;
  }
  public NetworkConfig getAd() {
    return ad_ == null ? NetworkConfig.getDefaultInstance() : ad_;
  }

  private User user_;
  public boolean hasUser() {
    return user_ != null;
  }
  public User getUser() {
    return user_ == null ? User.getDefaultInstance() : user_;
  }

  private Location app_;
  public boolean hasApp() {
    return app_ != null;
  }
  public Location getApp() {
    return app_ == null ? Location.getDefaultInstance() : app_;
  }

  private Config2 network_;
  public boolean hasNetwork() {
    return network_ != null;
  }
  public Config2 getNetwork() {
    return network_ == null ? Config2.getDefaultInstance() : network_;
  }

  // Holds either a String or its byte form; each getter converts lazily and caches.
  private volatile Object name_;
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.ralrero.cOM6.COm6 bs = 
          (com.ralrero.cOM6.COm6) ref;
      String s = bs.COM9();
      name_ = s;
      return s;
    }
  }
  /**
   * Calling getName and getNameBytes in turn replaces the cached form each time, so every switch
   * between forms costs one conversion.
   */
  public com.ralrero.cOM6.COm6
      getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      com.ralrero.cOM6.COm6 b = 
          com.ralrero.cOM6.COm6.lpT3((String) ref);
      name_ = b;
      return b;
    } else {
      return (com.ralrero.cOM6.COm6) ref;
    }
  }

  /**
   * Uses the same String-or-bytes cache as name_.
   */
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

  private ConfigMessage device_;
  public boolean hasDevice() {
    return device_ != null;
  }
  public ConfigMessage getDevice() {
    return device_ == null ? ConfigMessage.getDefaultInstance() : device_;
  }

  private AdResponse session_;
  public boolean hasSession() {
    return session_ != null;
  }
  public AdResponse getSession() {
    return session_ == null ? AdResponse.getDefaultInstance() : session_;
  }

  private ActionEvent settings_;
  public boolean hasSettings() {
    return settings_ != null;
  }
  public ActionEvent getSettings() {
    return settings_ == null ? ActionEvent.getDefaultInstance() : settings_;
  }

  /**
   * There is no presence flag, so 0 means unset: lpT3(output) does not write it and
   * Builder.mergeFrom does not copy it.
   */
  private long timestamp_;
  public long getTimestamp() {
    return timestamp_;
  }

  /**
   * -1 means not yet computed. The check below only ever stores 1, so lPT6 returns true on every
   * call.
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

  /**
   * Writes the set fields in order of field number, 1 to 13, then the unknown fields. Null message
   * fields and a zero timestamp are left out.
   */
  @Override
  public void lpT3(com.ralrero.cOM6.cON output)
                      throws java.io.IOException {
    if (header_ != null) {
      output.lpT3(1, getHeader());
    }
    if (config_ != null) {
      output.lpT3(2, getConfig());
    }
    if (geo_ != null) {
      output.lpT3(3, getGeo());
    }
    if (ad_ != null) {
      output.lpT3(4, getAd());
    }
    if (user_ != null) {
      output.lpT3(5, getUser());
    }
    if (app_ != null) {
      output.lpT3(6, getApp());
    }
    if (network_ != null) {
      output.lpT3(7, getNetwork());
    }
    // getNameBytes also switches name_ to its COm6 form, so the write on the next line receives
    // that form even if name_ held a String before.
    if (!getNameBytes().COM8()) {
      com.ralrero.cOM6.g.lpT3(output, 8, name_);
    }
    if (!getDescriptionBytes().COM8()) {
      com.ralrero.cOM6.g.lpT3(output, 9, description_);
    }
    if (device_ != null) {
      output.lpT3(10, getDevice());
    }
    if (session_ != null) {
      output.lpT3(11, getSession());
    }
    if (settings_ != null) {
      output.lpT3(12, getSettings());
    }
    if (timestamp_ != 0L) {
      output.lpT3(13, timestamp_);
    }
    // Unknown fields from parsing are written last, after every known field.
    COM9.lpT3(output);
  }

  /**
   * The total is cached in the inherited lpT3 field, where -1 means not computed. A built
   * Payload's field values never change, so the cached size stays valid.
   */
  @Override
  public int coM1() {
    int size = this.lpT3;
    if (size != -1) return size;

    size = 0;
    if (header_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(1, getHeader());
    }
    if (config_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(2, getConfig());
    }
    if (geo_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(3, getGeo());
    }
    if (ad_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(4, getAd());
    }
    if (user_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(5, getUser());
    }
    if (app_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(6, getApp());
    }
    if (network_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(7, getNetwork());
    }
    // The string conditions match those in lpT3(output), so the size counts exactly the bytes that
    // method writes.
    if (!getNameBytes().COM8()) {
      size += com.ralrero.cOM6.g.lpT3(8, name_);
    }
    if (!getDescriptionBytes().COM8()) {
      size += com.ralrero.cOM6.g.lpT3(9, description_);
    }
    if (device_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(10, getDevice());
    }
    if (session_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(11, getSession());
    }
    if (settings_ != null) {
      size += com.ralrero.cOM6.cON
        .COM8(12, getSettings());
    }
    if (timestamp_ != 0L) {
      size += com.ralrero.cOM6.cON
        .Con(13, timestamp_);
    }
    // Unknown fields count toward the size as well.
    size += COM9.coM1();
    this.lpT3 = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of another type is passed to the superclass equals rather than getting false here.
    if (!(obj instanceof Payload)) {
      return super.equals(obj);
    }
    Payload other = (Payload) obj;

    boolean result = true;
    // Presence is compared before value, so a field set to its type's default instance still
    // differs from an unset one.
    result = result && (hasHeader() == other.hasHeader());
    if (hasHeader()) {
      result = result && getHeader()
          .equals(other.getHeader());
    }
    result = result && (hasConfig() == other.hasConfig());
    if (hasConfig()) {
      result = result && getConfig()
          .equals(other.getConfig());
    }
    result = result && (hasGeo() == other.hasGeo());
    if (hasGeo()) {
      result = result && getGeo()
          .equals(other.getGeo());
    }
    result = result && (hasAd() == other.hasAd());
    if (hasAd()) {
      result = result && getAd()
          .equals(other.getAd());
    }
    result = result && (hasUser() == other.hasUser());
    if (hasUser()) {
      result = result && getUser()
          .equals(other.getUser());
    }
    result = result && (hasApp() == other.hasApp());
    if (hasApp()) {
      result = result && getApp()
          .equals(other.getApp());
    }
    result = result && (hasNetwork() == other.hasNetwork());
    if (hasNetwork()) {
      result = result && getNetwork()
          .equals(other.getNetwork());
    }
    // Both sides are compared through getName, which decodes a COm6 to a String, so a String on
    // one side and the byte form on the other compare by their text.
    result = result && getName()
        .equals(other.getName());
    result = result && getDescription()
        .equals(other.getDescription());
    result = result && (hasDevice() == other.hasDevice());
    if (hasDevice()) {
      result = result && getDevice()
          .equals(other.getDevice());
    }
    result = result && (hasSession() == other.hasSession());
    if (hasSession()) {
      result = result && getSession()
          .equals(other.getSession());
    }
    result = result && (hasSettings() == other.hasSettings());
    if (hasSettings()) {
      result = result && getSettings()
          .equals(other.getSettings());
    }
    // Timestamps compare by value, and the unknown fields must also be equal.
    result = result && (getTimestamp()
        == other.getTimestamp());
    result = result && COM9.equals(other.COM9);
    return result;
  }

  @Override
  public int hashCode() {
    // cOm7 caches the hash, with 0 meaning not computed. A message whose hash works out to exactly
    // 0 is therefore recomputed on every call.
    if (cOm7 != 0) {
      return cOm7;
    }
    int hash = 41;
    // The seed 41 is mixed with the descriptor's hash. Each set field then adds its number times
    // 37 and its value hash times 53. For example, after the header step, hash = 53*(37*(19*41 +
    // d) + 1) + h, where d and h are the descriptor and header hashes.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasHeader()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getHeader().hashCode();
    }
    if (hasConfig()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getConfig().hashCode();
    }
    if (hasGeo()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getGeo().hashCode();
    }
    if (hasAd()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getAd().hashCode();
    }
    if (hasUser()) {
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getUser().hashCode();
    }
    if (hasApp()) {
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getApp().hashCode();
    }
    if (hasNetwork()) {
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getNetwork().hashCode();
    }
    // Name, description and timestamp are always mixed in, even when empty or zero, because they
    // have no presence check; this keeps hashCode consistent with equals.
    hash = (37 * hash) + 8;
    hash = (53 * hash) + getName().hashCode();
    hash = (37 * hash) + 9;
    hash = (53 * hash) + getDescription().hashCode();
    if (hasDevice()) {
      hash = (37 * hash) + 10;
      hash = (53 * hash) + getDevice().hashCode();
    }
    if (hasSession()) {
      hash = (37 * hash) + 11;
      hash = (53 * hash) + getSession().hashCode();
    }
    if (hasSettings()) {
      hash = (37 * hash) + 12;
      hash = (53 * hash) + getSettings().hashCode();
    }
    hash = (37 * hash) + 13;
    hash = (53 * hash) + i
        .lpT3(getTimestamp());
    // Unknown fields are mixed in with factor 29, and the result is stored in cOm7 for later
    // calls.
    hash = (29 * hash) + COM9.hashCode();
    cOm7 = hash;
    return hash;
  }

  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder returns a plain new Builder without any merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * The default instance gets a plain new Builder. Any other message is copied in through
   * mergeFrom, which skips empty strings, a zero timestamp and unset message fields.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * The parent goes to the Builder's superclass constructor.
   */
  protected Builder newBuilderForParent(
      com.ralrero.cOM6.g.cOM7 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Holds mutable copies of the message's fields. Each message field has a plain value and a
   * matching ay field, and buildPartial uses the ay field's COM8() result when that field is
   * non-null, otherwise the plain value.
   */
  public static final class Builder extends
      com.ralrero.cOM6.g.COm9_2 implements
      PayloadOrBuilder {
    private Config header_;
    private ay<
        Config, Config.Builder, ConfigOrBuilder> headerBuilder_;

    private AdRequestData config_;
    private ay<
        AdRequestData, AdRequestData.Builder, AdRequestDataOrBuilder> configBuilder_;

    private DeviceInfo geo_;
    private ay<
        DeviceInfo, DeviceInfo.Builder, DeviceInfoOrBuilder> geoBuilder_;

    private NetworkConfig ad_;
    private ay<
        NetworkConfig, NetworkConfig.Builder, NetworkConfigOrBuilder> adBuilder_;

    private User user_;
    private ay<
        User, User.Builder, UserOrBuilder> userBuilder_;

    private Location app_;
    private ay<
        Location, Location.Builder, LocationOrBuilder> appBuilder_;

    private Config2 network_;
    private ay<
        Config2, Config2.Builder, Config2OrBuilder> networkBuilder_;

    /**
     * These defaults match the message's: empty strings and, below, a timestamp of 0.
     */
    private Object name_ = "";
    private Object description_ = "";

    private ConfigMessage device_;
    private ay<
        ConfigMessage, ConfigMessage.Builder, ConfigMessageOrBuilder> deviceBuilder_;

    private AdResponse session_;
    private ay<
        AdResponse, AdResponse.Builder, AdResponseOrBuilder> sessionBuilder_;

    private ActionEvent settings_;
    private ay<
        ActionEvent, ActionEvent.Builder, ActionEventOrBuilder> settingsBuilder_;

    private long timestamp_ ;

    /**
     * The library-named overrides from here on only forward to mergeFrom, mergeUnknownFields,
     * setUnknownFields, setField, addRepeatedField, build, buildPartial, cloneBuilder or
     * getDefaultInstanceForType.
     */
    @Override
    public aa.COm9_2 COM8(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws java.io.IOException {
      return mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.ralrero.cOM6.g.COm9_2 COM8(
        com.ralrero.cOM6.bg unknownFields) {
      return mergeUnknownFields(unknownFields);
    }

    @Override
    public com.ralrero.cOM6.g.COm9_2 COM8(
        com.ralrero.cOM6.lPT4.lpt3 field,
        Object value) {
      return addRepeatedField(field, value);
    }

    @Override
    public x.COm9_2 COM8(x other) {
      return mergeFrom(other);
    }

    @Override
    public com.ralrero.cOM6.COm9_2.COm9_3 COM9(
        com.ralrero.cOM6.bg unknownFields) {
      return mergeUnknownFields(unknownFields);
    }

    @Override
    public x.COm9_2 COM9(
        com.ralrero.cOM6.lPT4.lpt3 field,
        Object value) {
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
        throws java.io.IOException {
      return mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.ralrero.cOM6.g.COm9_2 Con(
        com.ralrero.cOM6.bg unknownFields) {
      return setUnknownFields(unknownFields);
    }

    @Override
    public com.ralrero.cOM6.g.COm9_2 Con(
        com.ralrero.cOM6.lPT4.lpt3 field,
        Object value) {
      return setField(field, value);
    }

    @Override
    public x.COm9_2 LPT1(
        com.ralrero.cOM6.bg unknownFields) {
      return setUnknownFields(unknownFields);
    }

    @Override
    public x.COm9_2 LPT1(
        com.ralrero.cOM6.lPT4.lpt3 field,
        Object value) {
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
    public com.ralrero.cOM6.g.COm9_2 coM9() {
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
    protected com.ralrero.cOM6.g.lpt3
        cOm7() {
      return LocationProto.fieldAccessorTable
          .lpT3(
              Payload.class, Builder.class);
    }


    /**
     * Both constructors call maybeForceBuilderInitialization once their superclass setup is done.
     */
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.ralrero.cOM6.g.cOM7 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.ralrero.cOM6.g.Con) {
      }
    }

    @Override
    public com.ralrero.cOM6.lPT4.COm9_2 COM8() {
      return LocationProto.descriptor;
    }

    public Payload getDefaultInstanceForType() {
      return Payload.getDefaultInstance();
    }

    /**
     * If lPT6 on the result returns false, build throws Con(result). Since Payload.lPT6 returns
     * true every time, build produces the same message as buildPartial.
     */
    public Payload build() {
      Payload result = buildPartial();
      if (!result.lPT6()) {
        throw Con(result);
      }
      return result;
    }

    /**
     * Copies every field into a new Payload, taking each message field from its ay field when that
     * is set. Strings move across in whatever form they hold. aUX() runs only after all fields are
     * copied.
     */
    public Payload buildPartial() {
      Payload result = new Payload(this);
      if (headerBuilder_ == null) {
        result.header_ = header_;
      } else {
        result.header_ = headerBuilder_.COM8();
      }
      if (configBuilder_ == null) {
        result.config_ = config_;
      } else {
        result.config_ = configBuilder_.COM8();
      }
      if (geoBuilder_ == null) {
        result.geo_ = geo_;
      } else {
        result.geo_ = geoBuilder_.COM8();
      }
      if (adBuilder_ == null) {
        result.ad_ = ad_;
      } else {
        result.ad_ = adBuilder_.COM8();
      }
      if (userBuilder_ == null) {
        result.user_ = user_;
      } else {
        result.user_ = userBuilder_.COM8();
      }
      if (appBuilder_ == null) {
        result.app_ = app_;
      } else {
        result.app_ = appBuilder_.COM8();
      }
      if (networkBuilder_ == null) {
        result.network_ = network_;
      } else {
        result.network_ = networkBuilder_.COM8();
      }
      result.name_ = name_;
      result.description_ = description_;
      if (deviceBuilder_ == null) {
        result.device_ = device_;
      } else {
        result.device_ = deviceBuilder_.COM8();
      }
      if (sessionBuilder_ == null) {
        result.session_ = session_;
      } else {
        result.session_ = sessionBuilder_.COM8();
      }
      if (settingsBuilder_ == null) {
        result.settings_ = settings_;
      } else {
        result.settings_ = settingsBuilder_.COM8();
      }
      result.timestamp_ = timestamp_;
      aUX();
      return result;
    }

    /**
     * Casts the superclass copy made by coM9() back to Builder; clone, LPt1, LpT2 and coM9 all
     * route here.
     */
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
    /**
     * Another Payload gets the field-by-field merge below; any other type goes to the superclass
     * cOm7.
     */
    public Builder mergeFrom(x other) {
      if (other instanceof Payload) {
        return mergeFrom((Payload)other);
      } else {
        super.cOm7(other);
        return this;
      }
    }

    public Builder mergeFrom(Payload other) {
      // An identity check against the default instance skips a merge that has nothing to add,
      // because every field of that instance is unset.
      if (other == Payload.getDefaultInstance()) return this;
      if (other.hasHeader()) {
        mergeHeader(other.getHeader());
      }
      if (other.hasConfig()) {
        mergeConfig(other.getConfig());
      }
      if (other.hasGeo()) {
        mergeGeo(other.getGeo());
      }
      if (other.hasAd()) {
        mergeAd(other.getAd());
      }
      if (other.hasUser()) {
        mergeUser(other.getUser());
      }
      if (other.hasApp()) {
        mergeApp(other.getApp());
      }
      if (other.hasNetwork()) {
        mergeNetwork(other.getNetwork());
      }
      // Only non-empty strings overwrite, so merging can never clear a name back to empty;
      // setName("") is the only way to do that.
      if (!other.getName().isEmpty()) {
        // Copies the other message's raw name_, keeping whichever form it holds, so no conversion
        // happens here.
        name_ = other.name_;
        LPt2();
      }
      if (!other.getDescription().isEmpty()) {
        description_ = other.description_;
        LPt2();
      }
      if (other.hasDevice()) {
        mergeDevice(other.getDevice());
      }
      if (other.hasSession()) {
        mergeSession(other.getSession());
      }
      if (other.hasSettings()) {
        mergeSettings(other.getSettings());
      }
      // A zero timestamp is skipped. For example, merging a message whose timestamp is 0 into a
      // builder holding 42 keeps 42.
      if (other.getTimestamp() != 0L) {
        setTimestamp(other.getTimestamp());
      }
      // Unknown fields are merged last, and LPt2() runs once more after all the changes.
      this.mergeUnknownFields(other.COM9);
      LPt2();
      return this;
    }

    @Override
    public final boolean lPT6() {
      return true;
    }

    /**
     * If parsing fails, the partly read message from e.lpT3() is still merged in the finally block
     * before e.cOm7() is thrown, so the builder keeps the fields read before the error.
     */
    public Builder mergeFrom(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws java.io.IOException {
      Payload parsedMessage = null;
      try {
        parsedMessage = PARSER.cOm7(input, extensionRegistry);
      } catch (com.ralrero.cOM6.j e) {
        parsedMessage = (Payload) e.lpT3();
        throw e.cOm7();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * A null value throws a NullPointerException only while headerBuilder_ is null; otherwise the
     * value goes to headerBuilder_.lpT3. The setters for config, geo, ad, user, app, network and
     * session have the same shape.
     */
    public Builder setHeader(Config value) {
      if (headerBuilder_ == null) {
        if (value == null) {
          throw null;
        }
        header_ = value;
        LPt2();
      } else {
        headerBuilder_.lpT3(value);
      }

      return this;
    }
    /**
     * With no current header the value is stored as is. Otherwise the two are combined through
     * Config.newBuilderFrom(header_).mergeFrom(value).buildPartial(). The other mergeX methods
     * follow this pattern, each using its own type's builder factory.
     */
    public Builder mergeHeader(
        Config value) {
      if (headerBuilder_ == null) {
        if (header_ != null) {
          header_ =
            Config.newBuilderFrom(header_).mergeFrom(value).buildPartial();
        } else {
          header_ = value;
        }
        LPt2();
      } else {
        headerBuilder_.cOm7(value);
      }

      return this;
    }

    public Builder setConfig(AdRequestData value) {
      if (configBuilder_ == null) {
        if (value == null) {
          throw null;
        }
        config_ = value;
        LPt2();
      } else {
        configBuilder_.lpT3(value);
      }

      return this;
    }
    public Builder mergeConfig(
        AdRequestData value) {
      if (configBuilder_ == null) {
        if (config_ != null) {
          config_ =
            AdRequestData.newBuilder(config_).mergeFrom(value).buildPartial();
        } else {
          config_ = value;
        }
        LPt2();
      } else {
        configBuilder_.cOm7(value);
      }

      return this;
    }

    public Builder setGeo(DeviceInfo value) {
      if (geoBuilder_ == null) {
        if (value == null) {
          throw null;
        }
        geo_ = value;
        LPt2();
      } else {
        geoBuilder_.lpT3(value);
      }

      return this;
    }
    public Builder mergeGeo(
        DeviceInfo value) {
      if (geoBuilder_ == null) {
        if (geo_ != null) {
          geo_ =
            DeviceInfo.newBuilder(geo_).mergeFrom(value).buildPartial();
        } else {
          geo_ = value;
        }
        LPt2();
      } else {
        geoBuilder_.cOm7(value);
      }

      return this;
    }

    public Builder setAd(NetworkConfig value) {
      if (adBuilder_ == null) {
        if (value == null) {
          throw null;
        }
        ad_ = value;
        LPt2();
      } else {
        adBuilder_.lpT3(value);
      }

      return this;
    }
    public Builder mergeAd(
        NetworkConfig value) {
      if (adBuilder_ == null) {
        if (ad_ != null) {
          ad_ =
            NetworkConfig.newBuilderFrom(ad_).mergeFrom(value).buildPartial();
        } else {
          ad_ = value;
        }
        LPt2();
      } else {
        adBuilder_.cOm7(value);
      }

      return this;
    }

    public Builder setUser(User value) {
      if (userBuilder_ == null) {
        if (value == null) {
          throw null;
        }
        user_ = value;
        LPt2();
      } else {
        userBuilder_.lpT3(value);
      }

      return this;
    }
    public Builder mergeUser(
        User value) {
      if (userBuilder_ == null) {
        if (user_ != null) {
          user_ =
            User.newBuilder(user_).mergeFrom(value).buildPartial();
        } else {
          user_ = value;
        }
        LPt2();
      } else {
        userBuilder_.cOm7(value);
      }

      return this;
    }

    public Builder setApp(Location value) {
      if (appBuilder_ == null) {
        if (value == null) {
          throw null;
        }
        app_ = value;
        LPt2();
      } else {
        appBuilder_.lpT3(value);
      }

      return this;
    }
    public Builder mergeApp(
        Location value) {
      if (appBuilder_ == null) {
        if (app_ != null) {
          app_ =
            Location.newBuilder(app_).mergeFrom(value).buildPartial();
        } else {
          app_ = value;
        }
        LPt2();
      } else {
        appBuilder_.cOm7(value);
      }

      return this;
    }

    public Builder setNetwork(Config2 value) {
      if (networkBuilder_ == null) {
        if (value == null) {
          throw null;
        }
        network_ = value;
        LPt2();
      } else {
        networkBuilder_.lpT3(value);
      }

      return this;
    }
    public Builder mergeNetwork(
        Config2 value) {
      if (networkBuilder_ == null) {
        if (network_ != null) {
          network_ =
            Config2.newBuilder(network_).mergeFrom(value).buildPartial();
        } else {
          network_ = value;
        }
        LPt2();
      } else {
        networkBuilder_.cOm7(value);
      }

      return this;
    }

    /**
     * Rejects null with a NullPointerException. Unlike mergeFrom, this method can set the name to
     * an empty string.
     */
    public Builder setName(
        String value) {
      if (value == null) {
        throw null;
      }

      name_ = value;
      LPt2();
      return this;
    }

    public Builder setDescription(
        String value) {
      if (value == null) {
        throw null;
      }

      description_ = value;
      LPt2();
      return this;
    }

    /**
     * Follows the same merge pattern as mergeHeader, using ConfigMessage.newBuilder.
     */
    public Builder mergeDevice(ConfigMessage value) {
      if (deviceBuilder_ == null) {
        if (device_ != null) {
          device_ =
            ConfigMessage.newBuilder(device_).mergeFrom(value).buildPartial();
        } else {
          device_ = value;
        }
        LPt2();
      } else {
        deviceBuilder_.cOm7(value);
      }

      return this;
    }

    public Builder setSession(AdResponse value) {
      if (sessionBuilder_ == null) {
        if (value == null) {
          throw null;
        }
        session_ = value;
        LPt2();
      } else {
        sessionBuilder_.lpT3(value);
      }

      return this;
    }
    public Builder mergeSession(
        AdResponse value) {
      if (sessionBuilder_ == null) {
        if (session_ != null) {
          session_ =
            AdResponse.newBuilder(session_).mergeFrom(value).buildPartial();
        } else {
          session_ = value;
        }
        LPt2();
      } else {
        sessionBuilder_.cOm7(value);
      }

      return this;
    }

    public Builder mergeSettings(ActionEvent value) {
      if (settingsBuilder_ == null) {
        if (settings_ != null) {
          settings_ =
            ActionEvent.newBuilder(settings_).mergeFrom(value).buildPartial();
        } else {
          settings_ = value;
        }
        LPt2();
      } else {
        settingsBuilder_.cOm7(value);
      }

      return this;
    }

    /**
     * Any long is accepted, but 0 makes the timestamp count as unset for writing and merging.
     */
    public Builder setTimestamp(long value) {
      
      timestamp_ = value;
      LPt2();
      return this;
    }
    /**
     * Both methods cast the superclass result back to Builder so that calls can be chained.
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
   * Built once in the static block from the private no-argument constructor. getDefaultInstance,
   * getDefaultInstanceForType and the Builder's version all return this one object, and mergeFrom
   * and toBuilder compare against it by identity.
   */
  private static final Payload DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Payload();
  }

  public static Payload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Its cOm7 forwards to lpT3, which runs the stream constructor; Builder.mergeFrom(input,
   * extensionRegistry) and lpt5 both use this single instance.
   */
  private static final com.ralrero.cOM6.an<Payload>
      PARSER = new com.ralrero.cOM6.com1() {
    @Override
    public Object cOm7(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws com.ralrero.cOM6.j {
      return lpT3(input, extensionRegistry);
    }

    public Payload lpT3(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws com.ralrero.cOM6.j {
      return new Payload(input, extensionRegistry);
    }
  };

  @Override
  public com.ralrero.cOM6.an<Payload> lpt5() {
    return PARSER;
  }

  public Payload getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
