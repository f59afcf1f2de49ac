/*
 * Common type for ClientInfo and its builder, declaring nothing beyond ad.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.ad;

public abstract interface ClientInfoOrBuilder
  extends ad
{}
