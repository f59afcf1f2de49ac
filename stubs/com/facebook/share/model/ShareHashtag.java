/*
 * Stand-in for the Facebook SDK's hashtag share model.
 */
package com.facebook.share.model;

/**
 * A hashtag to add to shared content.
 */
public final class ShareHashtag {
    private final String hashtag;

    private ShareHashtag(Builder builder) {
        hashtag = builder.hashtag;
    }

    /**
     * Builds a {@link ShareHashtag}.
     */
    public static final class Builder {
        private String hashtag;

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(this);
        }
    }
}
