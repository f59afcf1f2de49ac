/*
 * Holds a client record with three fields: an app id string, an SDK version string and an integer
 * build number. A record can be read from an input, written to an output, compared, hashed and
 * sized. Messages come either from the parsing constructor reached through PARSER or from
 * ClientInfoBuilder, whose buildPartial copies its fields into a new ClientInfo. Each string field
 * holds either a String or a COm6, and the getters swap in whichever form was last asked for.
 * Fields read with a tag the parser does not know are kept in the inherited COM9 set, then written
 * back and counted alongside the known fields.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.COm6;
import com.ralrero.cOM6.aa;
import com.ralrero.cOM6.an;
import com.ralrero.cOM6.bg;
import com.ralrero.cOM6.cON;
import com.ralrero.cOM6.g;
import com.ralrero.cOM6.j;
import com.ralrero.cOM6.lPT4;
import com.ralrero.cOM6.lpT1;
import com.ralrero.cOM6.prn;
import com.ralrero.cOM6.x;

import java.io.IOException;

public final class ClientInfo extends g implements ClientInfoOrBuilder {
  private static final ClientInfo DEFAULT_INSTANCE;
  private static final an<ClientInfo> PARSER;
  /**
   * Holds either a String or a COm6. getAppId and getAppIdBytes each convert and store the other
   * form, so the field's runtime type changes after a read.
   */
  private volatile Object appId_;
  /**
   * Defaults to 0, which lpT3(output), coM1 and the builder's mergeFrom all treat as unset.
   */
  private int buildNumber_;
  /**
   * -1 means not yet checked; lPT6 sets it to 1 on its first call.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Same String-or-COm6 storage as appId_.
   */
  private volatile Object sdkVersion_;
  
  @Override
  public x COm1()
  {
    return getDefaultInstanceForType();
  }
  
  @Override
  public aa COm3()
  {
    return getDefaultInstanceForType();
  }
  
  @Override
  public x.COm9_2 Com5()
  {
    return newBuilder();
  }
  
  @Override
  public aa.COm9_2 LPT9()
  {
    return createBuilder();
  }
  
  @Override
  public aa.COm9_2 cOM6()
  {
    return newBuilder();
  }
  
  @Override
  protected x.COm9_2 cOm7(g.cOM7 parent)
  {
    return newBuilderWithParent(parent);
  }
  
  @Override
  public x.COm9_2 lpt6()
  {
    return createBuilder();
  }
  
  public static final lPT4.COm9_2 getDescriptor()
  {
    return LocationProto.clientInfoDescriptor;
  }
  
  private ClientInfo()
  {
    this.appId_ = "";
    this.sdkVersion_ = "";
  }
  
  /**
   * Reads fields until tag 0, or until the inherited lpT3 declines an unknown tag. A repeated
   * field replaces its earlier value, since each read overwrites the field. A null
   * extensionRegistry throws before anything is read.
   */
  private ClientInfo(prn input, lpT1 extensionRegistry)
    throws j
  {
    this();
    if (extensionRegistry == null) {
      throw null;
    }
    com.ralrero.cOM6.bg.COm9_2 unknownFields = com.ralrero.cOM6.bg.lpT3();
    boolean done = false;
    while (!done)
    {
      try
      {
        try
        {
          // Tags 10, 18 and 24 carry fields 1, 2 and 3; tag 0 ends the input.
          int tag = input.lpT3();
          if (tag != 0)
          {
            if (tag == 10)
            {
              this.appId_ = input.com9();
              continue;
            }
            if (tag == 18)
            {
              this.sdkVersion_ = input.com9();
              continue;
            }
            if (tag == 24)
            {
              this.buildNumber_ = input.LPT1();
              continue;
            }
            // Any other tag goes to the inherited lpT3 along with unknownFields; a false result
            // stops the loop.
            if (lpT3(input, unknownFields, extensionRegistry, tag)) {
              continue;
            }
          }
          done = true;
        }
        catch (j e)
        {
          // Passes this partly filled message to e.lpT3 before rethrowing;
          // ClientInfoBuilder.mergeFrom takes a ClientInfo back from a caught j through e.lpT3()
          // and merges it.
          throw e.lpT3(this);
        }
        catch (IOException e)
        {
          // Plain I/O failures are wrapped in j, so callers see one checked type, also carrying
          // this message.
          throw new j(e).lpT3(this);
        }
      }
      catch (Throwable t)
      {
        // Even on failure, the unknown fields gathered so far are stored and lpT9 runs before
        // rethrowing, matching the normal exit below.
        this.COM9 = unknownFields.lpT3();
        lpT9();
        throw t;
      }
    }
    this.COM9 = unknownFields.lpT3();
    lpT9();
  }
  
  private ClientInfo(g.COm9_2<?> builder)
  {
    super(builder);
  }
  
  public static ClientInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  protected g.lpt3 i_()
  {
    return LocationProto.clientInfoFieldAccessorTable.lpT3(ClientInfo.class, ClientInfoBuilder.class);
  }
  
  /**
   * If appId_ holds a COm6, converts it with COM9() and stores the String so that later calls skip
   * the conversion.
   */
  @Deprecated
  public String getAppId()
  {
    Object ref = this.appId_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ref = ((COm6)ref).COM9();
    this.appId_ = ref;
    return (String)ref;
  }
  
  /**
   * Converts a stored String with COm6.lpT3 and stores it, so appId_ keeps the COm6 form until
   * getAppId swaps it back.
   */
  @Deprecated
  public COm6 getAppIdBytes()
  {
    Object ref = this.appId_;
    if ((ref instanceof String))
    {
      ref = COm6.lpT3((String)ref);
      this.appId_ = ref;
      return (COm6)ref;
    }
    return (COm6)ref;
  }
  
  /**
   * Same convert-and-store behaviour as getAppId, applied to sdkVersion_.
   */
  public String getSdkVersion()
  {
    Object ref = this.sdkVersion_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ref = ((COm6)ref).COM9();
    this.sdkVersion_ = ref;
    return (String)ref;
  }
  
  /**
   * Same convert-and-store behaviour as getAppIdBytes, applied to sdkVersion_.
   */
  public COm6 getSdkVersionBytes()
  {
    Object ref = this.sdkVersion_;
    if ((ref instanceof String))
    {
      ref = COm6.lpT3((String)ref);
      this.sdkVersion_ = ref;
      return (COm6)ref;
    }
    return (COm6)ref;
  }
  
  public int getBuildNumber()
  {
    return this.buildNumber_;
  }
  
  /**
   * Returns true: memoizedIsInitialized starts at -1, the first call sets it to 1, and no code
   * here sets it to 0.
   */
  @Override
  public final boolean lPT6()
  {
    byte b = this.memoizedIsInitialized;
    if (b == 1) {
      return true;
    }
    if (b == 0) {
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  /**
   * Fields 1 and 2 are written only when COM8() on their COM6 form is false. The Bytes getters
   * store that form in appId_ and sdkVersion_ first, so g.lpT3 receives it. Field 3 is skipped
   * when the build number is 0, and the COM9 unknown fields follow the known ones.
   */
  @Override
  public void lpT3(cON output)
    throws IOException
  {
    if (!getAppIdBytes().COM8()) {
      g.lpT3(output, 1, this.appId_);
    }
    if (!getSdkVersionBytes().COM8()) {
      g.lpT3(output, 2, this.sdkVersion_);
    }
    int i = this.buildNumber_;
    if (i != 0) {
      output.cOm7(3, i);
    }
    this.COM9.lpT3(output);
  }
  
  /**
   * Caches the total in the inherited lpT3, where -1 means not yet computed. The same conditions
   * as lpT3(output) decide which fields count. Example: an empty app id, a set SDK version and
   * build number 0 give g.lpT3(2, sdkVersion_) plus COM9.coM1().
   */
  @Override
  public int coM1()
  {
    int i = this.lpT3;
    if (i != -1) {
      return i;
    }
    if (!getAppIdBytes().COM8()) {
      i = g.lpT3(1, this.appId_) + 0;
    } else {
      i = 0;
    }
    int j = i;
    if (!getSdkVersionBytes().COM8()) {
      j = i + g.lpT3(2, this.sdkVersion_);
    }
    i = this.buildNumber_;
    int k = j;
    if (i != 0) {
      k = j + cON.COM9(3, i);
    }
    i = k + this.COM9.coM1();
    this.lpT3 = i;
    return i;
  }
  
  /**
   * Compares through the getters, so strings held in different forms still match; objects of other
   * types go to super.equals.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ClientInfo)) {
      return super.equals(obj);
    }
    ClientInfo other = (ClientInfo)obj;
    if (!getAppId().equals(other.getAppId())) {
      return false;
    }
    if (!getSdkVersion().equals(other.getSdkVersion())) {
      return false;
    }
    if (getBuildNumber() != other.getBuildNumber()) {
      return false;
    }
    return this.COM9.equals(other.COM9);
  }
  
  /**
   * The cache in cOm7 uses 0 for not computed, so a hash that comes out as 0 is recomputed on each
   * call. Starting from the descriptor hash plus 779, each field multiplies by 37, adds its
   * number, multiplies by 53 and adds its value's hash. The unknown fields finish the hash by
   * multiplying by 29 and adding their hash.
   */
  @Override
  public int hashCode()
  {
    int i = this.cOm7;
    if (i != 0) {
      return i;
    }
    int j = getDescriptor().hashCode() + 779;
    i = j * 37 + 1;
    j = getAppId().hashCode();
    j = (i * 53 + j) * 37 + 2;
    j = (j * 53 + getSdkVersion().hashCode()) * 37 + 3;
    j = (j * 53 + getBuildNumber()) * 29 + this.COM9.hashCode();
    this.cOm7 = j;
    return j;
  }
  
  public ClientInfoBuilder toBuilder()
  {
    return createBuilder();
  }
  
  public static ClientInfoBuilder newBuilder()
  {
    return DEFAULT_INSTANCE.createBuilder();
  }
  
  public static ClientInfoBuilder newBuilderFrom(ClientInfo prototype)
  {
    return DEFAULT_INSTANCE.createBuilder().mergeFrom(prototype);
  }
  
  @Override
  public final bg lpT3()
  {
    return this.COM9;
  }
  
  /**
   * The default instance yields an empty builder. Any other instance yields a builder pre-filled
   * through mergeFrom, which copies only non-empty strings and a non-zero build number.
   */
  public ClientInfoBuilder createBuilder()
  {
    if (this == DEFAULT_INSTANCE) {
      return new ClientInfoBuilder();
    }
    return new ClientInfoBuilder().mergeFrom(this);
  }
  
  protected ClientInfoBuilder newBuilderWithParent(g.cOM7 parent)
  {
    return new ClientInfoBuilder(parent);
  }
  
  public static an<ClientInfo> parser()
  {
    return PARSER;
  }
  
  @Override
  public an<ClientInfo> lpt5()
  {
    return PARSER;
  }
  
  /**
   * DEFAULT_INSTANCE has empty strings and build number 0. PARSER creates each message with the
   * parsing constructor, without a builder.
   */
  static
  {
    ClientInfo defaultInstance = new ClientInfo();
    DEFAULT_INSTANCE = defaultInstance;
    PARSER = new com.ralrero.cOM6.com1()
    {
      @Override
      public Object cOm7(prn input, lpT1 extensionRegistry)
        throws j
      {
        return parsePartialFrom(input, extensionRegistry);
      }
      
      public ClientInfo parsePartialFrom(prn input, lpT1 extensionRegistry)
        throws j
      {
        return new ClientInfo(input, extensionRegistry);
      }
    };
  }
  
  public ClientInfo getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Collects field values and produces a ClientInfo through buildPartial. Most overrides below
   * forward to build, buildPartial, cloneBuilder, mergeFrom, setField, clearField or the
   * unknown-field methods.
   */
  public static final class ClientInfoBuilder
    extends g.COm9_2
    implements ClientInfoOrBuilder
  {
    /**
     * Holds the build number; buildPartial copies it into buildNumber_.
     */
    private int bitField0_;
    /**
     * Same String-or-COm6 storage as in ClientInfo, copied unchanged into the built message.
     */
    private Object appId_ = "";
    private Object sdkVersion_ = "";
    
    @Override
    public aa.COm9_2 COM8(prn input, lpT1 extensionRegistry)
      throws IOException
    {
      return mergeFrom(input, extensionRegistry);
    }
    
    @Override
    public g.COm9_2 COM8(bg unknownFields)
    {
      return mergeUnknownFieldSet(unknownFields);
    }
    
    @Override
    public g.COm9_2 COM8(lPT4.lpt3 field, Object value)
    {
      return clearField(field, value);
    }
    
    @Override
    public x.COm9_2 COM8(x other)
    {
      return mergeFrom(other);
    }
    
    @Override
    public com.ralrero.cOM6.COm9_2.COm9_3 COM9(bg unknownFields)
    {
      return mergeUnknownFieldSet(unknownFields);
    }
    
    @Override
    public x.COm9_2 COM9(lPT4.lpt3 field, Object value)
    {
      return clearField(field, value);
    }
    
    @Override
    public x COm1()
    {
      return getDefaultInstanceForType();
    }
    
    @Override
    public aa COm3()
    {
      return getDefaultInstanceForType();
    }
    
    @Override
    public aa Com2()
    {
      return build();
    }
    
    @Override
    public com.ralrero.cOM6.cOM7.COm9_2 Con(prn input, lpT1 extensionRegistry)
      throws IOException
    {
      return mergeFrom(input, extensionRegistry);
    }
    
    @Override
    public g.COm9_2 Con(bg unknownFields)
    {
      return setUnknownFieldSet(unknownFields);
    }
    
    @Override
    public g.COm9_2 Con(lPT4.lpt3 field, Object value)
    {
      return setField(field, value);
    }
    
    @Override
    public x.COm9_2 LPT1(bg unknownFields)
    {
      return setUnknownFieldSet(unknownFields);
    }
    
    @Override
    public x.COm9_2 LPT1(lPT4.lpt3 field, Object value)
    {
      return setField(field, value);
    }
    
    @Override
    public x LPT6()
    {
      return buildPartial();
    }
    
    @Override
    public com.ralrero.cOM6.COm9_2.COm9_3 LPt1()
    {
      return cloneBuilder();
    }
    
    @Override
    public com.ralrero.cOM6.cOM7.COm9_2 LpT2()
    {
      return cloneBuilder();
    }
    
    @Override
    public com.ralrero.cOM6.COm9_2.COm9_3 cOm7(prn input, lpT1 extensionRegistry)
      throws IOException
    {
      return mergeFrom(input, extensionRegistry);
    }
    
    @Override
    public com.ralrero.cOM6.COm9_2.COm9_3 cOm7(x other)
    {
      return mergeFrom(other);
    }
    
    @Override
    public Object clone()
      throws CloneNotSupportedException
    {
      return cloneBuilder();
    }
    
    @Override
    public g.COm9_2 coM9()
    {
      return cloneBuilder();
    }
    
    @Override
    public x com9()
    {
      return build();
    }
    
    @Override
    public aa nul()
    {
      return buildPartial();
    }
    
    @Override
    protected g.lpt3 cOm7()
    {
      return LocationProto.clientInfoFieldAccessorTable.lpT3(ClientInfo.class, ClientInfoBuilder.class);
    }
    
    private ClientInfoBuilder()
    {
      maybeForceBuilderInitialization();
    }
    
    private ClientInfoBuilder(g.cOM7 parent)
    {
      super(parent);
      maybeForceBuilderInitialization();
    }
    
    private void maybeForceBuilderInitialization()
    {
      boolean alwaysUseFieldBuilders = g.Con;
    }
    
    @Override
    public lPT4.COm9_2 COM8()
    {
      return LocationProto.clientInfoDescriptor;
    }
    
    public ClientInfo getDefaultInstanceForType()
    {
      return ClientInfo.getDefaultInstance();
    }
    
    /**
     * Returns buildPartial's result when its lPT6 check passes, and otherwise throws what
     * Con(result) returns.
     */
    public ClientInfo build()
    {
      ClientInfo result = buildPartial();
      if (result.lPT6()) {
        return result;
      }
      throw Con(result);
    }
    
    /**
     * Copies the stored objects directly, so a COm6 held here goes into the message without
     * conversion.
     */
    public ClientInfo buildPartial()
    {
      ClientInfo result = new ClientInfo(this);
      result.appId_ = this.appId_;
      result.sdkVersion_ = this.sdkVersion_;
      result.buildNumber_ = this.bitField0_;
      aUX();
      return result;
    }
    
    public ClientInfoBuilder cloneBuilder()
    {
      return (ClientInfoBuilder)super.coM9();
    }
    
    public ClientInfoBuilder setField(lPT4.lpt3 field, Object value)
    {
      return (ClientInfoBuilder)super.Con(field, value);
    }
    
    public ClientInfoBuilder clearField(lPT4.lpt3 field, Object value)
    {
      return (ClientInfoBuilder)super.COM8(field, value);
    }
    
    /**
     * A ClientInfo goes to the field-by-field merge; any other x goes to the inherited cOm7.
     */
    public ClientInfoBuilder mergeFrom(x other)
    {
      if ((other instanceof ClientInfo)) {
        return mergeFrom((ClientInfo)other);
      }
      super.cOm7(other);
      return this;
    }
    
    /**
     * Merging the default instance changes nothing. Otherwise only set values overwrite. For
     * example, merging a message with an empty app id, a set SDK version and build number 7 keeps
     * this builder's app id and takes the other two.
     */
    public ClientInfoBuilder mergeFrom(ClientInfo other)
    {
      if (other == ClientInfo.getDefaultInstance()) {
        return this;
      }
      if (!other.getAppId().isEmpty())
      {
        this.appId_ = other.appId_;
        LPt2();
      }
      if (!other.getSdkVersion().isEmpty())
      {
        this.sdkVersion_ = other.sdkVersion_;
        LPt2();
      }
      if (other.getBuildNumber() != 0) {
        setBuildNumber(other.getBuildNumber());
      }
      // Combines the other's unknown fields with this builder's.
      mergeUnknownFieldSet(other.COM9);
      LPt2();
      return this;
    }
    
    @Override
    public final boolean lPT6()
    {
      return true;
    }
    
    /**
     * Parses a whole ClientInfo with PARSER and merges it into this builder. On j, the partial
     * message from the exception is merged before e.cOm7() is rethrown; other failures merge
     * nothing.
     */
    public ClientInfoBuilder mergeFrom(prn input, lpT1 extensionRegistry)
      throws IOException
    {
      ClientInfo unfinished = null;
      ClientInfo parsed;
      try
      {
        try
        {
          parsed = ClientInfo.PARSER.cOm7(input, extensionRegistry);
        }
        catch (j e)
        {
          unfinished = (ClientInfo)e.lpT3();
          throw e.cOm7();
        }
      }
      catch (Throwable t)
      {
        // Keep whatever was read before the failure.
        if (unfinished != null) {
          mergeFrom(unfinished);
        }
        throw t;
      }
      if (parsed != null) {
        mergeFrom(parsed);
      }
      return this;
    }
    
    @Deprecated
    public ClientInfoBuilder setAppId(String value)
    {
      // A null value throws a NullPointerException through throw null, leaving the field
      // unchanged.
      if (value == null) {
        throw null;
      }
      this.appId_ = value;
      LPt2();
      return this;
    }
    
    public ClientInfoBuilder setSdkVersion(String value)
    {
      if (value == null) {
        throw null;
      }
      this.sdkVersion_ = value;
      LPt2();
      return this;
    }
    
    /**
     * Any int is accepted, including 0, which later serialization and merging treat as unset.
     */
    public ClientInfoBuilder setBuildNumber(int value)
    {
      this.bitField0_ = value;
      LPt2();
      return this;
    }
    
    public final ClientInfoBuilder mergeUnknownFieldSet(bg unknownFields)
    {
      return (ClientInfoBuilder)super.COM8(unknownFields);
    }
    
    public final ClientInfoBuilder setUnknownFieldSet(bg unknownFields)
    {
      return (ClientInfoBuilder)super.Con(unknownFields);
    }
  }
}
