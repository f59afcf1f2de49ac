/*
 * Stand-in for the Facebook SDK's photo content share model.
 */
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos, with a hashtag, to share.
 */
public final class SharePhotoContent {
    private final List<SharePhoto> photos;
    private final ShareHashtag shareHashtag;

    private SharePhotoContent(Builder builder) {
        photos = new ArrayList<>(builder.photos);
        shareHashtag = builder.shareHashtag;
    }

    /**
     * Builds a {@link SharePhotoContent}.
     */
    public static final class Builder {
        private final List<SharePhoto> photos = new ArrayList<>();
        private ShareHashtag shareHashtag;

        public Builder addPhoto(SharePhoto photo) {
            photos.add(photo);
            return this;
        }

        public Builder setShareHashtag(ShareHashtag shareHashtag) {
            this.shareHashtag = shareHashtag;
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(this);
        }
    }
}
