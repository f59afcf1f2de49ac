/*
 * Holds a location as five scalar fields: an int type, a long timestamp, an int location-type
 * code, and float latitude and longitude. It also carries a nested Builder that assembles the
 * message and a static PARSER that reads it from an input stream. PARSER runs the private stream
 * constructor, and Builder.mergeFrom(input, registry) runs PARSER and folds the result into the
 * builder. The serializer and the size counter skip every field equal to zero, so the two must
 * keep the same skip rules. equals and hashCode cover all five fields plus the unknown-field set
 * kept in COM9, and both the size and the hash are cached in inherited fields.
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

public final class Location extends com.ralrero.cOM6.g implements
    LocationOrBuilder {
  // Use Location.newBuilder() to construct.
  private Location(g.COm9_2<?> builder) {
    super(builder);
  }
  private Location() {
    // Only locationType_ is set explicitly here; the other fields start at Java's zero defaults,
    // which makes this constructor the source of the all-zero DEFAULT_INSTANCE.
    locationType_ = 0;
  }

  // Library-facing overrides that delegate to the typed methods below.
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

  @Override
  public final bg lpT3() {
    return this.COM9;
  }
  private Location(
      com.ralrero.cOM6.prn input,
      com.ralrero.cOM6.lpT1 extensionRegistry)
      throws com.ralrero.cOM6.j {
    this();
    // A null registry is rejected before any input is read, so no partial message is produced in
    // that case.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    bg.COm9_2  unknownFields =
        bg.lpT3();
    try {
      boolean done = false;
      // Tags are read until a zero tag ends the input or the default branch reports that it cannot
      // go on.
      while (!done) {
        int tag = input.lpT3();
        // Each tag packs the field number with a wire type in its low three bits, matching the
        // field numbers that the serializer writes: 8 is field 1 and 16 is field 2 (type 0), 24 is
        // field 3, 37 is 4*8+5 and 45 is 5*8+5, so the two floats use wire type 5.
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            type_ = input.LPT1();
            break;
          }
          case 16: {
            timestamp_ = input.COM9();
            break;
          }
          case 24: {
            int rawValue = input.LpT2();

            // The raw integer is stored unchecked, so codes outside 0 to 3 survive parsing and are
            // written back out unchanged.
            locationType_ = rawValue;
            break;
          }
          case 37: {
            latitude_ = input.COM8();
            break;
          }
          case 45: {
            longitude_ = input.COM8();
            break;
          }
          // Any other tag is handed to lpT3 together with the unknown-field builder, so fields
          // this class does not know are kept rather than dropped.
          default: {
            if (!lpT3(input, unknownFields,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.ralrero.cOM6.j e) {
      // The partly built message is attached to the exception, and Builder.mergeFrom later reads
      // it back through e.lpT3().
      throw e.lpT3(this);
    } catch (java.io.IOException e) {
      throw new com.ralrero.cOM6.j(
          e).lpT3(this);
    } finally {
      // Runs on both success and failure, so even a message abandoned by an exception has its
      // unknown fields assigned.
      this.COM9 = unknownFields.lpT3();
      lpT9();
    }
  }
  public static final com.ralrero.cOM6.lPT4.COm9_2
      getDescriptor() {
    return LocationProto.locationDescriptor;
  }

  @Override
  protected g.lpt3
      i_() {
    return LocationProto.locationFieldAccessorTable
        .lpT3(
            Location.class, Builder.class);
  }

  
  /**
   * Numeric codes for locationType_; the message stores the raw int, not this enum.
   */
  public enum LocationType
      implements ar {
    
    LOCATIONTYPE_UNKNOWN(0),
    
    GPS(1),
    
    IP(2),
    
    USERPROVIDED(3),
    /**
     * UNRECOGNIZED has no number of its own: lpT3() throws for it, and forNumber never returns it.
     */
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int lpT3() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    
    /**
     * Returns null for any code other than 0 to 3. For example, forNumber(7) is null even though a
     * parsed message can hold 7.
     */
    public static LocationType forNumber(int value) {
      switch (value) {
        case 0: return LOCATIONTYPE_UNKNOWN;
        case 1: return GPS;
        case 2: return IP;
        case 3: return USERPROVIDED;
        default: return null;
      }
    }

    private static final i.cOM7<
        LocationType> internalValueMap =
          new i.cOM7<LocationType>() {
          };

    private static final LocationType[] VALUES = values();

    private final int value;

    private LocationType(int value) {
      this.value = value;
    }
  }

  private int type_;
  
  public int getType() {
    return type_;
  }

  private long timestamp_;
  
  public long getTimestamp() {
    return timestamp_;
  }

  private int locationType_;
  
  public int getLocationTypeValue() { return locationType_; }

  private float latitude_;
  
  public float getLatitude() {
    return latitude_;
  }

  private float longitude_;
  
  public float getLongitude() {
    return longitude_;
  }

  /**
   * -1 means not yet checked. The code below only ever stores 1, so lPT6() returns true for every
   * Location.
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
                      throws java.io.IOException {
    // A field equal to zero is not written, so a message with all fields zero serializes to its
    // unknown fields alone. Because -0.0F == 0F, a negative-zero coordinate is also skipped.
    if (type_ != 0) {
      output.cOm7(1, type_);
    }
    if (timestamp_ != 0L) {
      output.lpT3(2, timestamp_);
    }
    // LOCATIONTYPE_UNKNOWN.lpT3() is 0, so this is the same zero test that the other fields use.
    if (locationType_ != Location.LocationType.LOCATIONTYPE_UNKNOWN.lpT3()) {
      output.Con(3, locationType_);
    }
    if (latitude_ != 0F) {
      output.lpT3(4, latitude_);
    }
    if (longitude_ != 0F) {
      output.lpT3(5, longitude_);
    }
    // Unknown fields are written last, after the known fields in ascending order 1 to 5.
    COM9.lpT3(output);
  }

  @Override
  public int coM1() {
    // The inherited lpT3 field caches the result, and any value other than -1 is returned as is.
    // The skip conditions below must stay identical to those in the serializer, or the reported
    // size will not match the bytes written.
    int size = lpT3;
    if (size != -1) return size;

    size = 0;
    if (type_ != 0) {
      size += com.ralrero.cOM6.cON
        .COM9(1, type_);
    }
    if (timestamp_ != 0L) {
      size += com.ralrero.cOM6.cON
        .Con(2, timestamp_);
    }
    if (locationType_ != Location.LocationType.LOCATIONTYPE_UNKNOWN.lpT3()) {
      size += com.ralrero.cOM6.cON.coM9(3, locationType_);
    }
    if (latitude_ != 0F) {
      size += com.ralrero.cOM6.cON
        .cOm7(4, latitude_);
    }
    if (longitude_ != 0F) {
      size += com.ralrero.cOM6.cON
        .cOm7(5, longitude_);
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
    // A non-Location object is passed on to the superclass comparison rather than treated as
    // unequal outright.
    if (!(obj instanceof Location)) {
      return super.equals(obj);
    }
    Location other = (Location) obj;

    if (getType()
        != other.getType()) return false;
    if (getTimestamp()
        != other.getTimestamp()) return false;
    if (locationType_ != other.locationType_) return false;
    // Comparing bit patterns makes NaN equal to NaN but 0.0F unequal to -0.0F, which keeps equals
    // consistent with hashCode.
    if (Float.floatToIntBits(getLatitude())
        != Float.floatToIntBits(
            other.getLatitude())) return false;
    if (Float.floatToIntBits(getLongitude())
        != Float.floatToIntBits(
            other.getLongitude())) return false;
    if (!COM9.equals(other.COM9)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks the cached hash as not yet computed, so a hash that happens to come out as 0 is
    // recomputed on every call.
    if (cOm7 != 0) {
      return cOm7;
    }
    int hash = 41;
    // Each value is preceded by its field number, so two messages with the same values in
    // different fields hash differently.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + getType();
    hash = (37 * hash) + 2;
    hash = (53 * hash) + com.ralrero.cOM6.i.lpT3(
        getTimestamp());
    hash = (37 * hash) + 3;
    hash = (53 * hash) + locationType_;
    hash = (37 * hash) + 4;
    hash = (53 * hash) + Float.floatToIntBits(
        getLatitude());
    hash = (37 * hash) + 5;
    hash = (53 * hash) + Float.floatToIntBits(
        getLongitude());
    hash = (29 * hash) + COM9.hashCode();
    cOm7 = hash;
    return hash;
  }

  

  public Builder newBuilderForType() {
    return newBuilder();
  }

  
  public static Builder newBuilder() {
    // The default instance turns into an empty Builder, so every new builder starts with all
    // fields at zero.
    return DEFAULT_INSTANCE.toBuilder();
  }

  
  public static Builder newBuilder(Location prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public Builder toBuilder() {
    // The default instance skips the merge, since merging it would copy nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  protected Builder newBuilderForType(g.cOM7 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  
  public static final class Builder extends
      g.COm9_2 implements
      LocationOrBuilder {

    // Library-facing overrides that delegate to the typed methods below.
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
    public g.COm9_2 COM8(
        com.ralrero.cOM6.lPT4.lpt3 field,
        Object value) {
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
        throws IOException {
      return mergeFrom(input, extensionRegistry);
    }

    @Override
    public g.COm9_2 Con(bg unknownFields) {
      return setUnknownFields(unknownFields);
    }

    @Override
    public g.COm9_2 Con(
        com.ralrero.cOM6.lPT4.lpt3 field,
        Object value) {
      return setField(field, value);
    }

    @Override
    public x.COm9_2 LPT1(bg unknownFields) {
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
      return copy();
    }

    @Override
    public com.ralrero.cOM6.cOM7.COm9_2 LpT2() {
      return copy();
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
      return LocationProto.locationFieldAccessorTable
          .lpT3(Location.class, Builder.class);
    }

    // Construct using Location.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        g.cOM7 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (Location.Con) {
      }
    }

    @Override
    public com.ralrero.cOM6.lPT4.COm9_2
        COM8() {
      return LocationProto.locationDescriptor;
    }

    public Location getDefaultInstanceForType() {
      return Location.getDefaultInstance();
    }

    public Location build() {
      Location result = buildPartial();
      // Location.lPT6() returns true for every instance, so build returns what buildPartial
      // returns and never reaches the throw.
      if (!result.lPT6()) {
        throw Con(result);
      }
      return result;
    }

    /**
     * Copies the five builder fields into a new message through the Builder-taking constructor,
     * without running the initialization check.
     */
    public Location buildPartial() {
      Location result = new Location(this);
      result.type_ = type_;
      result.timestamp_ = timestamp_;
      result.locationType_ = locationType_;
      result.latitude_ = latitude_;
      result.longitude_ = longitude_;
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

    public Builder mergeFrom(com.ralrero.cOM6.x other) {
      if (other instanceof Location) {
        return mergeFrom((Location)other);
      } else {
        super.cOm7(other);
        return this;
      }
    }

    public Builder mergeFrom(Location other) {
      // The default instance is matched by identity, since it has nothing to contribute.
      if (other == Location.getDefaultInstance()) return this;
      // Only non-zero values overwrite the builder. For example, merging a message with latitude 0
      // keeps the builder's existing latitude, so a merge cannot reset a field to zero.
      if (other.getType() != 0) {
        setType(other.getType());
      }
      if (other.getTimestamp() != 0L) {
        setTimestamp(other.getTimestamp());
      }
      // Reads the raw field directly, so unrecognized codes are copied as well.
      if (other.locationType_ != 0) {
        setLocationTypeValue(other.getLocationTypeValue());
      }
      if (other.getLatitude() != 0F) {
        setLatitude(other.getLatitude());
      }
      if (other.getLongitude() != 0F) {
        setLongitude(other.getLongitude());
      }
      // COM8(bg) calls mergeUnknownFields, so the other message's unknown fields are added to this
      // builder's own rather than replacing them.
      this.COM8(other.COM9);
      LPt2();
      return this;
    }

    @Override
    public final boolean lPT6() {
      return true;
    }

    public Builder mergeFrom(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws java.io.IOException {
      Location parsedMessage = null;
      try {
        // PARSER builds a new Location from the stream, and the finally block merges it into this
        // builder.
        parsedMessage = PARSER.cOm7(input, extensionRegistry);
      } catch (com.ralrero.cOM6.j e) {
        // Recovers the partial message that the parsing constructor attached, so fields read
        // before the failure still reach the builder before the exception is rethrown.
        parsedMessage = (Location) e.lpT3();
        throw e.cOm7();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private int type_ ;
    
    public Builder setType(int value) {
      
      type_ = value;
      LPt2();
      return this;
    }

    private long timestamp_ ;
    
    public Builder setTimestamp(long value) {
      
      timestamp_ = value;
      LPt2();
      return this;
    }

    private int locationType_ = 0;
    
    /**
     * Accepts any int without a range check, including codes that forNumber maps to null.
     */
    public Builder setLocationTypeValue(int value) {
      locationType_ = value;
      LPt2();
      return this;
    }
    
    /**
     * A null value throws here, and UNRECOGNIZED throws IllegalArgumentException from lpT3(), so
     * only the four numbered constants can be set this way.
     */
    public Builder setLocationType(Location.LocationType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      locationType_ = value.lpT3();
      LPt2();
      return this;
    }

    private float latitude_ ;
    
    public Builder setLatitude(float value) {
      
      latitude_ = value;
      LPt2();
      return this;
    }

    private float longitude_ ;
    
    public Builder setLongitude(float value) {
      
      longitude_ = value;
      LPt2();
      return this;
    }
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
   * Built once by the all-zero private constructor. newBuilder, toBuilder and mergeFrom compare
   * against it by identity.
   */
  private static final Location DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Location();
  }

  public static Location getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final an<Location>
      PARSER = new com.ralrero.cOM6.com1<Location>() {
    @Override
    public Location cOm7(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws com.ralrero.cOM6.j {
      // Each parse creates a new message; parsing never reuses or changes the default instance.
      return new Location(input, extensionRegistry);
    }
  };

  public static an<Location> parser() {
    return PARSER;
  }

  @Override
  public an<Location> lpt5() {
    return PARSER;
  }

  public Location getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
