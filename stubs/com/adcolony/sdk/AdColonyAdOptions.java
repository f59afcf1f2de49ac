/*
 * Stand-in for the AdColony SDK's request options: the stand-in serves no option.
 */
package com.adcolony.sdk;

/**
 * Options of an ad request.
 */
public class AdColonyAdOptions {
}
