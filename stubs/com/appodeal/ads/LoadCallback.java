/*
 * Stand-in for the ad-mediation SDK's load callback: the bid steps only hand it on.
 */
package com.appodeal.ads;

/**
 * Handed to the bid steps of a load; they call nothing on it.
 */
public interface LoadCallback {
}
