package com.appodeal.ads.proto;

import com.ralrero.cOM6.aa;
import com.ralrero.cOM6.an;
import com.ralrero.cOM6.bg;
import com.ralrero.cOM6.g;
import com.ralrero.cOM6.x;

import java.io.IOException;

/**
 * The user message of Payload's field 5. None of its fields are known here, so it declares none:
 * everything it reads is kept among the unknown fields and written back unchanged.
 */
public final class User extends com.ralrero.cOM6.g implements
    UserOrBuilder {
  // Use User.newBuilder() to construct.
  private User(g.COm9_2<?> builder) {
    super(builder);
  }
  private User() {
  }

  // Library-facing overrides that delegate to the typed methods below.
  @Override
  public x COm1() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public aa COm3() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public x.COm9_2 Com5() {
    return newBuilder();
  }

  @Override
  public aa.COm9_2 LPT9() {
    return toBuilder();
  }

  @Override
  public aa.COm9_2 cOM6() {
    return newBuilder();
  }

  @Override
  protected x.COm9_2 cOm7(g.cOM7 parent) {
    return new Builder(parent);
  }

  @Override
  public x.COm9_2 lpt6() {
    return toBuilder();
  }

  @Override
  public final bg lpT3() {
    return this.COM9;
  }

  /**
   * Parsing constructor. Every tag up to tag 0 goes to the unknown fields.
   */
  private User(
      com.ralrero.cOM6.prn input,
      com.ralrero.cOM6.lpT1 extensionRegistry)
      throws com.ralrero.cOM6.j {
    // this() runs first. A null registry then fails before any input is read.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    bg.COm9_2 unknownFields =
        bg.lpT3();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.lpT3();
        // Reading stops at tag 0 or when lpT3 declines a tag. Every other tag is stored in
        // unknownFields.
        if (tag == 0 || !lpT3(input, unknownFields, extensionRegistry, tag)) {
          done = true;
        }
      }
    } catch (com.ralrero.cOM6.j e) {
      throw e.lpT3(this);
    } catch (java.io.IOException e) {
      throw new com.ralrero.cOM6.j(
          e).lpT3(this);
    } finally {
      // This runs even when parsing throws, so the message handed to the exception ends up holding
      // what was read so far.
      this.COM9 = unknownFields.lpT3();
      lpT9();
    }
  }
  public static final com.ralrero.cOM6.lPT4.COm9_2
      getDescriptor() {
    return LocationProto.userDescriptor;
  }

  @Override
  protected g.lpt3
      i_() {
    // The field-accessor table for User.
    return LocationProto.userFieldAccessorTable
        .lpT3(
            User.class, Builder.class);
  }

  @Override
  public final boolean lPT6() {
    return true;
  }

  @Override
  public void lpT3(com.ralrero.cOM6.cON output)
                      throws java.io.IOException {
    COM9.lpT3(output);
  }

  @Override
  public int coM1() {
    // -1 marks the size as not yet computed. After the first call it is served from lpT3.
    int size = lpT3;
    if (size != -1) return size;

    size = COM9.coM1();
    lpT3 = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof User)) {
      // A non-User object falls back to super.equals. Two Users are equal exactly when their
      // unknown fields are.
      return super.equals(obj);
    }
    User other = (User) obj;

    return COM9.equals(other.COM9);
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that comes out 0 is recomputed on every call.
    if (cOm7 != 0) {
      return cOm7;
    }
    int hash = 41;
    // User's hashCode mixes userDescriptor's hashCode into its own, so this one instance must stay
    // fixed.
    hash = (19 * hash) + getDescriptor().hashCode();
    // The hash is 29 * (779 + descriptor hash) + unknown-fields hash, where 779 = 19 * 41.
    hash = (29 * hash) + COM9.hashCode();
    cOm7 = hash;
    return hash;
  }

  public static Builder newBuilder() {
    // This starts from the default instance, which toBuilder turns into a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(User prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  public static final class Builder extends
      g.COm9_2 implements
      UserOrBuilder {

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
      return (Builder) super.COM8(field, value);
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
      return (Builder) super.COM8(field, value);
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
      return (Builder) super.Con(field, value);
    }

    @Override
    public x.COm9_2 LPT1(bg unknownFields) {
      return setUnknownFields(unknownFields);
    }

    @Override
    public x.COm9_2 LPT1(
        com.ralrero.cOM6.lPT4.lpt3 field,
        Object value) {
      return (Builder) super.Con(field, value);
    }

    @Override
    public x LPT6() {
      return buildPartial();
    }

    @Override
    public com.ralrero.cOM6.COm9_2.COm9_3 LPt1() {
      return (Builder) super.coM9();
    }

    @Override
    public com.ralrero.cOM6.cOM7.COm9_2 LpT2() {
      return (Builder) super.coM9();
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
      return super.coM9();
    }

    @Override
    public g.COm9_2 coM9() {
      return (Builder) super.coM9();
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
      return LocationProto.userFieldAccessorTable
          .lpT3(User.class, Builder.class);
    }

    // Construct using User.newBuilder()
    private Builder() {
    }

    private Builder(
        g.cOM7 parent) {
      super(parent);
    }

    @Override
    public com.ralrero.cOM6.lPT4.COm9_2
        COM8() {
      return LocationProto.userDescriptor;
    }

    public User getDefaultInstanceForType() {
      return User.getDefaultInstance();
    }

    public User build() {
      User result = buildPartial();
      // lPT6 always returns true for User, so this never throws and build returns what
      // buildPartial does.
      if (!result.lPT6()) {
        throw Con(result);
      }
      return result;
    }

    public User buildPartial() {
      User result = new User(this);
      aUX();
      return result;
    }

    public Builder mergeFrom(com.ralrero.cOM6.x other) {
      if (other instanceof User) {
        return mergeFrom((User)other);
      } else {
        // Any other message type goes to the superclass merge.
        super.cOm7(other);
        return this;
      }
    }

    public Builder mergeFrom(User other) {
      // Merging the default instance changes nothing, so the identity check returns early.
      if (other == User.getDefaultInstance()) return this;
      // With no known fields, merging is merging the unknown fields.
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
      User parsedMessage = null;
      try {
        parsedMessage = PARSER.cOm7(input, extensionRegistry);
      } catch (com.ralrero.cOM6.j e) {
        // The message the exception holds, if any, is merged in finally before e.cOm7() is thrown
        // on.
        parsedMessage = (User) e.lpT3();
        throw e.cOm7();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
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

  private static final User DEFAULT_INSTANCE;
  static {
    // The instance is made once when the class loads. getDefaultInstance returns it, and mergeFrom
    // and toBuilder compare against it by identity.
    DEFAULT_INSTANCE = new User();
  }

  public static User getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final an<User>
      PARSER = new com.ralrero.cOM6.com1<User>() {
    @Override
    public User cOm7(
        com.ralrero.cOM6.prn input,
        com.ralrero.cOM6.lpT1 extensionRegistry)
        throws com.ralrero.cOM6.j {
      // Each parse runs the parsing constructor, so a null registry throws NullPointerException.
      return new User(input, extensionRegistry);
    }
  };

  public static an<User> parser() {
    return PARSER;
  }

  @Override
  public an<User> lpt5() {
    return PARSER;
  }

}
