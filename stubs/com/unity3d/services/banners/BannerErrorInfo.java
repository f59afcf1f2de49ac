/*
 * Stand-in for the Unity Ads SDK's banner error.
 */
package com.unity3d.services.banners;

/**
 * Why a banner did not load.
 */
public class BannerErrorInfo {
    public final String errorMessage;
    public final BannerErrorCode errorCode;

    public BannerErrorInfo(String errorMessage, BannerErrorCode errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
