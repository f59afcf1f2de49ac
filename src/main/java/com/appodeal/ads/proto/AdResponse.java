/*
 * Defines an ad response message and its nested Item entries, with hand-built field parsing,
 * serialization, equality and builders. A stream is read through the private parsing constructors,
 * which loop over tags, store each known field and keep the rest as unknown fields in COM9.
 * Writing mirrors that: lpT3(output) emits every field that differs from its default, and coM1
 * computes and caches the matching byte count. Builders collect values through typed setters and
 * merge methods, then buildPartial copies them into a fresh message. The items list moves between
 * builder and message as a shared list until a builder needs to change it.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.aa;
import com.ralrero.cOM6.ad;
import com.ralrero.cOM6.an;
import com.ralrero.cOM6.ar;
import com.ralrero.cOM6.au;
import com.ralrero.cOM6.bg;
import com.ralrero.cOM6.g;
import com.ralrero.cOM6.i;
import com.ralrero.cOM6.j;
import com.ralrero.cOM6.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message once built; the shared DEFAULT_INSTANCE has every scalar at zero or false and
 * an empty items list.
 */
public final class AdResponse extends g implements AdResponseOrBuilder {
	private AdResponse(com.ralrero.cOM6.g.COm9_2<?> builder) {
		super(builder);
	}

	/**
	 * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, so items_ is
	 * never null even when no item tag arrives.
	 */
	private AdResponse() {
		items_ = Collections.emptyList();
	}

	@Override
	public final bg lpT3() {
		return COM9;
	}
	/**
	 * Reads fields until tag 0 or until the default branch reports the end of this message. A
	 * repeated tag for a scalar field overwrites the earlier value, so the last occurrence wins.
	 */
	private AdResponse(
			com.ralrero.cOM6.prn input,
			com.ralrero.cOM6.lpT1 extensionRegistry)
			throws j {
		this();
		// throw null raises a NullPointerException, so a null registry is rejected before any
		// input is read.
		if (extensionRegistry == null) {
			throw null;
		}
		// Bit 1 records that items_ was replaced by a private ArrayList during this parse; without
		// it the shared empty list from this() would be appended to.
		int mutable_bitField0_ = 0;
		com.ralrero.cOM6.bg.COm9_2 unknownFields =
				bg.lpT3();
		try {
			boolean done = false;
			while (!done) {
				// Each tag is the field number times eight plus an encoding kind, matching the
				// field numbers used when writing; 0 means the input is exhausted.
				int tag = input.lpT3();
				switch (tag) {
					case 0:
						done = true;
						break;
					// Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with kind 0, the forms written
					// for resultCode, the two longs and the two booleans.
					case 8: {

						resultCode_ = input.LPT1();
						break;
					}
					case 16: {

						timestamp_ = input.COM9();
						break;
					}
					case 24: {

						expiresAt_ = input.COM9();
						break;
					}
					case 32: {

						fromCache_ = input.LPt1();
						break;
					}
					case 40: {

						complete_ = input.LPt1();
						break;
					}
					// Tag 50 is field 6 with kind 2; each occurrence parses one nested Item and
					// appends it, so items keep their wire order.
					case 50: {
						if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
							items_ = new ArrayList<AdResponse.Item>();
							mutable_bitField0_ |= 0x00000001;
						}
						items_.add(
								input.lpT3(AdResponse.Item.parser(), extensionRegistry));
						break;
					}
					// Unrecognised tags are handed to lpT3 with the unknownFields builder; a false
					// result ends the loop the same way tag 0 does.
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
			// Both failure paths attach this partially filled message to the thrown j, so callers
			// can still reach the fields read before the error.
			throw e.lpT3(this);
		} catch (java.io.IOException e) {
			throw new j(
					e).lpT3(this);
		} finally {
			// Runs on success and failure alike: the list is frozen only when this parse created
			// it, and unknown fields are stored so the partial message is complete enough to
			// merge.
			if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
				items_ = Collections.unmodifiableList(items_);
			}
			this.COM9 = unknownFields.lpT3();
			lpT9();
		}
	}
	public static final com.ralrero.cOM6.lPT4.COm9_2
	getDescriptor() {
		return LocationProto.adResponseDescriptor;
	}

	@Override
	protected g.lpt3
	i_() {
		return LocationProto.adResponseFieldAccessorTable
				.lpT3(AdResponse.class, AdResponse.Builder.class);
	}

	private int resultCode_;
	public int getResultCode() {
		return resultCode_;
	}

	private long timestamp_;
	public long getTimestamp() {
		return timestamp_;
	}

	private long expiresAt_;
	public long getExpiresAt() {
		return expiresAt_;
	}

	private boolean fromCache_;
	public boolean isFromCache() {
		return fromCache_;
	}

	private boolean complete_;
	public boolean isComplete() {
		return complete_;
	}

	private List<AdResponse.Item> items_;
	/**
	 * Returns the internal list itself; after parsing or building it is unmodifiable or the shared
	 * empty list, so callers cannot change the message through it.
	 */
	public List<AdResponse.Item> getItemsList() {
		return items_;
	}
	public int getItemsCount() {
		return items_.size();
	}

	/**
	 * No field is required, so the check below always ends with 1 and true; -1 means not yet
	 * checked.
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
	 * Writes fields in number order and skips any that hold the default (zero or false), so a
	 * default message emits only its unknown fields. Must stay in step with coM1, which sizes the
	 * same fields under the same conditions.
	 */
	@Override
	public void lpT3(com.ralrero.cOM6.cON output)
			throws IOException {
		if (resultCode_ != 0) {
			output.cOm7(1, resultCode_);
		}
		if (timestamp_ != 0L) {
			output.lpT3(2, timestamp_);
		}
		if (expiresAt_ != 0L) {
			output.lpT3(3, expiresAt_);
		}
		if (fromCache_ != false) {
			output.lpT3(4, fromCache_);
		}
		if (complete_ != false) {
			output.lpT3(5, complete_);
		}
		// Every item is written under field 6 in list order, then the unknown fields collected
		// while parsing are appended.
		for (int i = 0; i < items_.size(); i++) {
			output.lpT3(6, items_.get(i));
		}
		COM9.lpT3(output);
	}

	/**
	 * Returns the encoded size, computed once and cached in lpT3 (-1 means not yet computed).
	 * Example: with only resultCode set to 3, the size is the field-1 entry for 3 plus the unknown
	 * fields' size.
	 */
	@Override
	public int coM1() {
		int size = lpT3;
		if (size != -1) return size;

		size = 0;
		if (resultCode_ != 0) {
			size += com.ralrero.cOM6.cON
					.COM9(1, resultCode_);
		}
		if (timestamp_ != 0L) {
			size += com.ralrero.cOM6.cON
					.Con(2, timestamp_);
		}
		if (expiresAt_ != 0L) {
			size += com.ralrero.cOM6.cON
					.Con(3, expiresAt_);
		}
		if (fromCache_ != false) {
			size += com.ralrero.cOM6.cON
					.cOm7(4, fromCache_);
		}
		if (complete_ != false) {
			size += com.ralrero.cOM6.cON
					.cOm7(5, complete_);
		}
		for (int i = 0; i < items_.size(); i++) {
			size += com.ralrero.cOM6.cON
					.COM8(6, items_.get(i));
		}
		size += COM9.coM1();
		lpT3 = size;
		return size;
	}

	/**
	 * Compares field by field, including unknown fields; non-AdResponse objects fall back to the
	 * superclass comparison.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AdResponse)) {
			return super.equals(obj);
		}
		AdResponse other = (AdResponse) obj;

		if (getResultCode()
				!= other.getResultCode()) return false;
		if (getTimestamp()
				!= other.getTimestamp()) return false;
		if (getExpiresAt()
				!= other.getExpiresAt()) return false;
		if (isFromCache()
				!= other.isFromCache()) return false;
		if (isComplete()
				!= other.isComplete()) return false;
		if (!getItemsList()
				.equals(other.getItemsList())) return false;
		if (!COM9.equals(other.COM9)) return false;
		return true;
	}

	/**
	 * The result is cached in cOm7, with 0 meaning not yet computed; each field mixes in its
	 * number (multiplier 37) and then its value (multiplier 53), starting from 779 and the
	 * descriptor's hash.
	 */
	@Override
	public int hashCode() {
		if (cOm7 != 0) return cOm7;
		int hash = 779;
		hash = (37 * hash) + getDescriptor().hashCode();
		hash = (37 * hash) + 1;
		hash = (53 * hash) + getResultCode();
		hash = (37 * hash) + 2;
		hash = (53 * hash) + i.lpT3(
				getTimestamp());
		hash = (37 * hash) + 3;
		hash = (53 * hash) + i.lpT3(
				getExpiresAt());
		hash = (37 * hash) + 4;
		hash = (53 * hash) + i.lpT3(
				isFromCache());
		hash = (37 * hash) + 5;
		hash = (53 * hash) + i.lpT3(
				isComplete());
		// Items contribute only when present, so an empty list leaves the hash the same as if
		// field 6 were absent.
		if (getItemsCount() > 0) {
			hash = (37 * hash) + 6;
			hash = (53 * hash) + getItemsList().hashCode();
		}
		hash = (29 * hash) + COM9.hashCode();
		cOm7 = hash;
		return hash;
	}

	public Builder newBuilderForType() { return newBuilder(); }
	public static Builder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}
	public static Builder newBuilder(AdResponse prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}
	/**
	 * The default instance needs no merge, since a fresh Builder already holds every default.
	 */
	public Builder toBuilder() {
		return this == DEFAULT_INSTANCE
				? new Builder() : new Builder().mergeFrom(this);
	}

	protected Builder newBuilderForType(
			com.ralrero.cOM6.g.cOM7 parent) {
		Builder builder = new Builder(parent);
		return builder;
	}

	/**
	 * Mutable builder for AdResponse; scalar fields are plain copies and items live either in
	 * items_ or, once created, in itemsBuilder_, never both.
	 */
	public static final class Builder extends
			g.COm9_2 implements
			AdResponseOrBuilder {
		// Library entry points, delegating to the typed builder methods below.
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
			return LocationProto.adResponseFieldAccessorTable
					.lpT3(AdResponse.class, AdResponse.Builder.class);
		}

		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(
				com.ralrero.cOM6.g.cOM7 parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}
		/**
		 * When the static flag g.Con is set, the items field builder is created up front, moving
		 * the list out of items_ immediately.
		 */
		private void maybeForceBuilderInitialization() {
			if (g.Con) {
				getItemsFieldBuilder();
			}
		}

		@Override
		public com.ralrero.cOM6.lPT4.COm9_2
		COM8() {
			return LocationProto.adResponseDescriptor;
		}

		public AdResponse getDefaultInstanceForType() {
			return AdResponse.getDefaultInstance();
		}

		/**
		 * Same as buildPartial, plus the initialisation check, which for this message always
		 * passes.
		 */
		public AdResponse build() {
			AdResponse result = buildPartial();
			if (!result.lPT6()) {
				throw Con(result);
			}
			return result;
		}

		/**
		 * Copies the scalars into a new message and hands over the items list. The builder keeps
		 * using the same builder instance afterwards.
		 */
		public AdResponse buildPartial() {
			AdResponse result = new AdResponse(this);
			result.resultCode_ = resultCode_;
			result.timestamp_ = timestamp_;
			result.expiresAt_ = expiresAt_;
			result.fromCache_ = fromCache_;
			result.complete_ = complete_;
			if (itemsBuilder_ == null) {
				// Freezing the list and clearing bit 1 lets the message and builder share it; a
				// later add on this builder copies it first, so the built message never changes.
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					items_ = Collections.unmodifiableList(items_);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				result.items_ = items_;
			} else {
				result.items_ = itemsBuilder_.COM9();
			}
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
		/**
		 * Typed AdResponse values take the field-by-field path below; any other message goes to
		 * the superclass merge.
		 */
		public Builder mergeFrom(com.ralrero.cOM6.x other) {
			if (other instanceof AdResponse) {
				return mergeFrom((AdResponse)other);
			} else {
				super.cOm7(other);
				return this;
			}
		}

		/**
		 * Scalars overwrite only when the other value is not the default, so merging can never
		 * reset a field to zero. Example: builder resultCode 5 merged with other resultCode 0
		 * keeps 5; other resultCode 7 gives 7. Items are appended.
		 */
		public Builder mergeFrom(AdResponse other) {
			if (other == AdResponse.getDefaultInstance()) return this;
			if (other.getResultCode() != 0) {
				setResultCode(other.getResultCode());
			}
			if (other.getTimestamp() != 0L) {
				setTimestamp(other.getTimestamp());
			}
			if (other.getExpiresAt() != 0L) {
				setExpiresAt(other.getExpiresAt());
			}
			if (other.isFromCache() != false) {
				setFromCache(other.isFromCache());
			}
			if (other.isComplete() != false) {
				setComplete(other.isComplete());
			}
			if (itemsBuilder_ == null) {
				if (!other.items_.isEmpty()) {
					// An empty builder list simply adopts the other message's list; clearing bit 1
					// marks it as shared, so the next change copies it instead of altering the
					// other message.
					if (items_.isEmpty()) {
						items_ = other.items_;
						bitField0_ = (bitField0_ & ~0x00000001);
					} else {
						ensureItemsIsMutable();
						items_.addAll(other.items_);
					}
					LPt2();
				}
			} else {
				// When itemsBuilder_ exists and its Con() test holds, it is discarded and rebuilt
				// around the other message's list; otherwise the other items are passed to it to
				// be appended.
				if (!other.items_.isEmpty()) {
					if (itemsBuilder_.Con()) {
						itemsBuilder_.cOm7();
						itemsBuilder_ = null;
						items_ = other.items_;
						bitField0_ = (bitField0_ & ~0x00000001);
						itemsBuilder_ =
								g.Con ?
										getItemsFieldBuilder() : null;
					} else {
						itemsBuilder_.lpT3(other.items_);
					}
				}
			}
			mergeUnknownFields(other.COM9);
			LPt2();
			return this;
		}

		@Override
		public final boolean lPT6() {
			return true;
		}

		/**
		 * Parses a complete message first and then merges it. If parsing fails, the partial
		 * message carried by the exception is merged in the finally block before the exception
		 * propagates.
		 */
		public Builder mergeFrom(
				com.ralrero.cOM6.prn input,
				com.ralrero.cOM6.lpT1 extensionRegistry)
				throws IOException {
			AdResponse parsedMessage = null;
			try {
				parsedMessage = PARSER.cOm7(input, extensionRegistry);
			} catch (j e) {
				parsedMessage = (AdResponse) e.lpT3();
				throw e.cOm7();
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}
		/**
		 * Bit 1 set means items_ is an ArrayList owned by this builder and safe to modify; clear
		 * means it may be shared with a message or be the immutable empty list.
		 */
		private int bitField0_;

		private int resultCode_ ;
		public Builder setResultCode(int value) {

			resultCode_ = value;
			LPt2();
			return this;
		}

		private long timestamp_ ;
		public Builder setTimestamp(long value) {

			timestamp_ = value;
			LPt2();
			return this;
		}

		private long expiresAt_ ;
		public Builder setExpiresAt(long value) {

			expiresAt_ = value;
			LPt2();
			return this;
		}

		private boolean fromCache_ ;
		public Builder setFromCache(boolean value) {

			fromCache_ = value;
			LPt2();
			return this;
		}

		private boolean complete_ ;
		public Builder setComplete(boolean value) {

			complete_ = value;
			LPt2();
			return this;
		}

		/**
		 * Starts as the shared immutable empty list; ensureItemsIsMutable replaces it before the
		 * first add.
		 */
		private List<AdResponse.Item> items_ =
				Collections.emptyList();
		/**
		 * Copies the current contents into a fresh ArrayList at most once, until buildPartial or a
		 * merge clears bit 1 again.
		 */
		private void ensureItemsIsMutable() {
			if (!((bitField0_ & 0x00000001) == 0x00000001)) {
				items_ = new ArrayList<AdResponse.Item>(items_);
				bitField0_ |= 0x00000001;
			}
		}

		private au<
				AdResponse.Item, AdResponse.Item.Builder, AdResponse.ItemOrBuilder> itemsBuilder_;

		/**
		 * A null item is rejected with a NullPointerException on the list path; on the
		 * field-builder path the value goes straight to itemsBuilder_.
		 */
		public Builder addItems(AdResponse.Item value) {
			if (itemsBuilder_ == null) {
				if (value == null) {
					throw null;
				}
				ensureItemsIsMutable();
				items_.add(value);
				LPt2();
			} else {
				itemsBuilder_.lpT3(value);
			}
			return this;
		}
		/**
		 * Created lazily from the current list and its ownership bit; items_ is set to null
		 * afterwards, so from then on only itemsBuilder_ may be used for items.
		 */
		private au<
				AdResponse.Item, AdResponse.Item.Builder, AdResponse.ItemOrBuilder>
		getItemsFieldBuilder() {
			if (itemsBuilder_ == null) {
				itemsBuilder_ = new au<
						AdResponse.Item, AdResponse.Item.Builder, AdResponse.ItemOrBuilder>(
						items_,
						((bitField0_ & 0x00000001) == 0x00000001),
						lpt5(),
						LpT7());
				items_ = null;
			}
			return itemsBuilder_;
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

	private static final AdResponse DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new AdResponse();
	}

	public static AdResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Every parse creates a new message through the parsing constructor; the builders' stream
	 * merge also goes through this parser.
	 */
	private static final an<AdResponse>
			PARSER = new com.ralrero.cOM6.com1<AdResponse>() {
		@Override
		public AdResponse cOm7(
				com.ralrero.cOM6.prn input,
				com.ralrero.cOM6.lpT1 extensionRegistry)
				throws j {
			return new AdResponse(input, extensionRegistry);
		}
	};

	public static an<AdResponse> parser() {
		return PARSER;
	}

	@Override
	public an<AdResponse> lpt5() {
		return PARSER;
	}

	public AdResponse getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public x COm1() {
		return getDefaultInstanceForType();
	}

	@Override
	public aa COm3() {
		return getDefaultInstanceForType();
	}

	public interface ItemOrBuilder extends
			ad {
	}
	/**
	 * Status codes for an item. Item stores its status as a raw int, so numbers outside this list
	 * survive parsing and re-encoding unchanged.
	 */
	public enum AdStatus implements ar {
		/**
		 * <code>SUCCESSFUL = 0;</code>
		 */
		SUCCESSFUL(0),
		/**
		 * <code>NOFILL = 1;</code>
		 */
		NOFILL(1),
		/**
		 * <code>TIMEOUTREACHED = 2;</code>
		 */
		TIMEOUTREACHED(2),
		/**
		 * <code>EXCEPTION = 3;</code>
		 */
		EXCEPTION(3),
		/**
		 * <code>UNDEFINEDADAPTER = 4;</code>
		 */
		UNDEFINEDADAPTER(4),
		/**
		 * <code>INCORRECTADUNIT = 5;</code>
		 */
		INCORRECTADUNIT(5),
		/**
		 * <code>INVALIDASSETS = 6;</code>
		 */
		INVALIDASSETS(6),
		/**
		 * <code>CANCELED = 7;</code>
		 */
		CANCELED(7),
		/**
		 * Stands for a number with no matching constant; asking for its number throws instead of
		 * returning -1.
		 */
		UNRECOGNIZED(-1);

		private static final i.cOM7<
				AdStatus> internalValueMap =
				new i.cOM7<AdStatus>() {
				};
		private static final AdStatus[] VALUES = values();
		private final int value;

		@Override
		public final int lpT3() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
						"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		private AdStatus(int value) {
			this.value = value;
		}
	}
	/**
	 * One entry of the items list, with its own parser, serializer and builder following the same
	 * pattern as the outer message.
	 */
	public static final class Item extends
			g implements
			ItemOrBuilder {
		private Item(com.ralrero.cOM6.g.COm9_2<?> builder) {
			super(builder);
		}
		/**
		 * adId_ starts as an empty String and status_ as 0, the SUCCESSFUL number, so a default
		 * Item writes neither field.
		 */
		private Item() {
			adId_ = "";
			status_ = 0;
		}

		@Override
		public final bg lpT3() {
			return COM9;
		}
		/**
		 * Same tag loop as the outer parser but with no repeated fields, so there is no list to
		 * freeze in the finally block.
		 */
		private Item(
				com.ralrero.cOM6.prn input,
				com.ralrero.cOM6.lpT1 extensionRegistry)
				throws j {
			this();
			if (extensionRegistry == null) {
				throw null;
			}
			com.ralrero.cOM6.bg.COm9_2 unknownFields =
					bg.lpT3();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.lpT3();
					switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 is field 1 with kind 2; the string read is stored directly as
						// adId_.
						case 10: {
							String s = input.com9();

							adId_ = s;
							break;
						}
						case 16: {

							startTime_ = input.COM9();
							break;
						}
						case 24: {

							endTime_ = input.COM9();
							break;
						}
						// Tag 32 is field 4; the raw number is kept without checking it against
						// AdStatus.
						case 32: {
							int rawValue = input.LpT2();

							status_ = rawValue;
							break;
						}
						case 40: {

							rewarded_ = input.LPt1();
							break;
						}
						// Tag 49 is field 6 with kind 1, the form written for the double price.
						case 49: {

							price_ = input.cOm7();
							break;
						}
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
				throw e.lpT3(this);
			} catch (java.io.IOException e) {
				throw new j(
						e).lpT3(this);
			} finally {
				// Unknown fields are stored even on failure, so the partial Item attached to the
				// exception is usable.
				this.COM9 = unknownFields.lpT3();
				lpT9();
			}
		}
		public static final com.ralrero.cOM6.lPT4.COm9_2
		getDescriptor() {
			return LocationProto.adResponseItemDescriptor;
		}

		@Override
		protected g.lpt3
		i_() {
			return LocationProto.adResponseItemFieldAccessorTable
					.lpT3(AdResponse.Item.class, AdResponse.Item.Builder.class);
		}

		/**
		 * Holds either a String or its COm6 form; each getter converts the other form on demand
		 * and caches the result here, and volatile makes the swapped reference visible across
		 * threads.
		 */
		private volatile Object adId_;
		/**
		 * First call on parsed bytes converts them and replaces the field with the String, so
		 * later calls return it directly.
		 */
		public String getAdId() {
			Object ref = adId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.ralrero.cOM6.COm6 bs =
						(com.ralrero.cOM6.COm6) ref;
				String s = bs.COM9();
				adId_ = s;
				return s;
			}
		}
		/**
		 * The reverse conversion, cached the same way; serialization and sizing call this, so
		 * after writing adId_ usually holds the COm6 form.
		 */
		public com.ralrero.cOM6.COm6
		getAdIdBytes() {
			Object ref = adId_;
			if (ref instanceof String) {
				com.ralrero.cOM6.COm6 b =
						com.ralrero.cOM6.COm6.lpT3(
								(String) ref);
				adId_ = b;
				return b;
			} else {
				return (com.ralrero.cOM6.COm6) ref;
			}
		}

		private long startTime_;
		public long getStartTime() {
			return startTime_;
		}

		private long endTime_;
		public long getEndTime() {
			return endTime_;
		}

		private int status_;
		public int getStatusValue() {
			return status_;
		}

		private boolean rewarded_;
		public boolean getRewarded() {
			return rewarded_;
		}

		private double price_;
		public double getPrice() {
			return price_;
		}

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
		 * Skips each field at its default: empty adId, zero times, SUCCESSFUL status, false
		 * rewarded and 0.0 price.
		 */
		@Override
		public void lpT3(com.ralrero.cOM6.cON output)
				throws IOException {
			if (!getAdIdBytes().COM8()) {
				g.lpT3(output, 1, adId_);
			}
			if (startTime_ != 0L) {
				output.lpT3(2, startTime_);
			}
			if (endTime_ != 0L) {
				output.lpT3(3, endTime_);
			}
			// The status default is compared through the SUCCESSFUL constant's number, which is 0,
			// rather than a literal.
			if (status_ != AdResponse.AdStatus.SUCCESSFUL.lpT3()) {
				output.Con(4, status_);
			}
			if (rewarded_ != false) {
				output.lpT3(5, rewarded_);
			}
			if (price_ != 0D) {
				output.lpT3(6, price_);
			}
			COM9.lpT3(output);
		}

		/**
		 * Cached exactly like the outer message's size, with conditions matching the writer above
		 * so the count and the output agree.
		 */
		@Override
		public int coM1() {
			int size = lpT3;
			if (size != -1) return size;

			size = 0;
			if (!getAdIdBytes().COM8()) {
				size += g.lpT3(1, adId_);
			}
			if (startTime_ != 0L) {
				size += com.ralrero.cOM6.cON
						.Con(2, startTime_);
			}
			if (endTime_ != 0L) {
				size += com.ralrero.cOM6.cON
						.Con(3, endTime_);
			}
			if (status_ != AdResponse.AdStatus.SUCCESSFUL.lpT3()) {
				size += com.ralrero.cOM6.cON
						.coM9(4, status_);
			}
			if (rewarded_ != false) {
				size += com.ralrero.cOM6.cON
						.cOm7(5, rewarded_);
			}
			if (price_ != 0D) {
				size += com.ralrero.cOM6.cON
						.cOm7(6, price_);
			}
			size += COM9.coM1();
			lpT3 = size;
			return size;
		}

		/**
		 * Compares adId by string value, so an Item holding the String form equals one holding the
		 * COm6 form of the same text.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof AdResponse.Item)) {
				return super.equals(obj);
			}
			AdResponse.Item other = (AdResponse.Item) obj;

			if (!getAdId()
					.equals(other.getAdId())) return false;
			if (getStartTime()
					!= other.getStartTime()) return false;
			if (getEndTime()
					!= other.getEndTime()) return false;
			if (status_ != other.status_) return false;
			if (getRewarded()
					!= other.getRewarded()) return false;
			// Bit comparison of the doubles means two NaN prices compare equal while 0.0 and -0.0
			// do not, unlike the == operator.
			if (Double.doubleToLongBits(getPrice())
					!= Double.doubleToLongBits(
					other.getPrice())) return false;
			if (!COM9.equals(other.COM9)) return false;
			return true;
		}

		/**
		 * Every field, including status and price, is mixed in regardless of its value, then the
		 * unknown fields; the result is cached in cOm7.
		 */
		@Override
		public int hashCode() {
			if (cOm7 != 0) return cOm7;
			int hash = 779;
			hash = (37 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + 1;
			hash = (53 * hash) + getAdId().hashCode();
			hash = (37 * hash) + 2;
			hash = (53 * hash) + i.lpT3(
					getStartTime());
			hash = (37 * hash) + 3;
			hash = (53 * hash) + i.lpT3(
					getEndTime());
			hash = (37 * hash) + 4;
			hash = (53 * hash) + status_;
			hash = (37 * hash) + 5;
			hash = (53 * hash) + i.lpT3(
					getRewarded());
			hash = (37 * hash) + 6;
			hash = (53 * hash) + i.lpT3(
					Double.doubleToLongBits(getPrice()));
			hash = (29 * hash) + COM9.hashCode();
			cOm7 = hash;
			return hash;
		}

		public Builder newBuilderForType() { return newBuilder(); }
		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * The default instance gets a fresh Builder directly, since merging it would change
		 * nothing.
		 */
		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		protected Builder newBuilderForType(
				com.ralrero.cOM6.g.cOM7 parent) {
			Builder builder = new Builder(parent);
			return builder;
		}
		public static final class Builder extends
				g.COm9_2 implements
				AdResponse.ItemOrBuilder {
			// Library entry points, delegating to the typed builder methods below.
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
				return LocationProto.adResponseItemFieldAccessorTable
						.lpT3(AdResponse.Item.class, AdResponse.Item.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					com.ralrero.cOM6.g.cOM7 parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			/**
			 * Item has no nested field builders, so the flag check has no body.
			 */
			private void maybeForceBuilderInitialization() {
				if (AdResponse.Item.Con) {
				}
			}

			@Override
			public com.ralrero.cOM6.lPT4.COm9_2
			COM8() {
				return LocationProto.adResponseItemDescriptor;
			}

			public AdResponse.Item getDefaultInstanceForType() {
				return AdResponse.Item.getDefaultInstance();
			}

			public AdResponse.Item build() {
				AdResponse.Item result = buildPartial();
				if (!result.lPT6()) {
					throw Con(result);
				}
				return result;
			}

			/**
			 * All fields are immutable values, so they are copied straight across with no list
			 * handover.
			 */
			public AdResponse.Item buildPartial() {
				AdResponse.Item result = new AdResponse.Item(this);
				result.adId_ = adId_;
				result.startTime_ = startTime_;
				result.endTime_ = endTime_;
				result.status_ = status_;
				result.rewarded_ = rewarded_;
				result.price_ = price_;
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
			public Builder mergeFrom(com.ralrero.cOM6.x other) {
				if (other instanceof AdResponse.Item) {
					return mergeFrom((AdResponse.Item)other);
				} else {
					super.cOm7(other);
					return this;
				}
			}

			/**
			 * As with the outer merge, only non-default values overwrite, so merging an Item with
			 * an empty adId or status 0 leaves those fields unchanged.
			 */
			public Builder mergeFrom(AdResponse.Item other) {
				if (other == AdResponse.Item.getDefaultInstance()) return this;
				if (!other.getAdId().isEmpty()) {
					// Copies the stored form, String or COm6, without converting; setAdId is
					// bypassed because it only accepts a String.
					adId_ = other.adId_;
					LPt2();
				}
				if (other.getStartTime() != 0L) {
					setStartTime(other.getStartTime());
				}
				if (other.getEndTime() != 0L) {
					setEndTime(other.getEndTime());
				}
				// Compares the raw number, so unrecognised status numbers merge across as well.
				if (other.status_ != 0) {
					setStatusValue(other.getStatusValue());
				}
				if (other.getRewarded() != false) {
					setRewarded(other.getRewarded());
				}
				if (other.getPrice() != 0D) {
					setPrice(other.getPrice());
				}
				mergeUnknownFields(other.COM9);
				LPt2();
				return this;
			}

			@Override
			public final boolean lPT6() {
				return true;
			}

			/**
			 * On a parse error the partial Item from the exception is merged before the error
			 * propagates, as in the outer builder.
			 */
			public Builder mergeFrom(
					com.ralrero.cOM6.prn input,
					com.ralrero.cOM6.lpT1 extensionRegistry)
					throws IOException {
				AdResponse.Item parsedMessage = null;
				try {
					parsedMessage = PARSER.cOm7(input, extensionRegistry);
				} catch (j e) {
					parsedMessage = (AdResponse.Item) e.lpT3();
					throw e.cOm7();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * May hold a String or, after a merge, the COm6 form copied from another Item.
			 */
			private Object adId_ = "";
			public Builder setAdId(
					String value) {
				if (value == null) {
					throw null;
				}

				adId_ = value;
				LPt2();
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

			private int status_ = 0;
			/**
			 * Accepts any int, including numbers with no AdStatus constant; setStatus below
			 * accepts only enum values.
			 */
			public Builder setStatusValue(int value) {
				status_ = value;
				LPt2();
				return this;
			}
			/**
			 * Null raises a NullPointerException; passing UNRECOGNIZED throws
			 * IllegalArgumentException from its number lookup.
			 */
			public Builder setStatus(AdResponse.AdStatus value) {
				if (value == null) {
					throw null;
				}

				status_ = value.lpT3();
				LPt2();
				return this;
			}

			private boolean rewarded_ ;
			public Builder setRewarded(boolean value) {

				rewarded_ = value;
				LPt2();
				return this;
			}

			private double price_ ;
			public Builder setPrice(double value) {

				price_ = value;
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

		/**
		 * Built once in the static block; newBuilder and toBuilder compare against this instance
		 * to skip merging defaults.
		 */
		private static final AdResponse.Item DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new AdResponse.Item();
		}

		public static AdResponse.Item getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Each call builds a new Item from the stream through the private parsing constructor.
		 */
		private static final an<AdResponse.Item>
				PARSER = new com.ralrero.cOM6.com1<AdResponse.Item>() {
			@Override
			public AdResponse.Item cOm7(
					com.ralrero.cOM6.prn input,
					com.ralrero.cOM6.lpT1 extensionRegistry)
					throws j {
				return new AdResponse.Item(input, extensionRegistry);
			}
		};

		public static an<AdResponse.Item> parser() {
			return PARSER;
		}

		@Override
		public an<AdResponse.Item> lpt5() {
			return PARSER;
		}

		public AdResponse.Item getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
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
		protected x.COm9_2 cOm7(g.cOM7 builderParent) {
			return newBuilderForType(builderParent);
		}

		@Override
		public x.COm9_2 lpt6() {
			return toBuilder();
		}
	}

	/**
	 * These overrides route the superclass's builder requests to newBuilderForType and toBuilder,
	 * so each path yields a typed AdResponse.Builder.
	 */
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
	protected x.COm9_2 cOm7(g.cOM7 builderParent) {
		return newBuilderForType(builderParent);
	}

	@Override
	public x.COm9_2 lpt6() {
		return toBuilder();
	}
}
