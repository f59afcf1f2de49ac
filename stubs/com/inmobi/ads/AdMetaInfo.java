/*
 * Stand-in for the InMobi SDK's details of a loaded ad.
 */
package com.inmobi.ads;

/**
 * Details of a loaded or shown ad; none here.
 */
public class AdMetaInfo {
}
