/*
 * Stand-in for the AppLovin SDK's network details holder.
 */
package com.applovin.impl.mediation.debugger.ui.details;

public class NetworkDetails {
    public static class Network {
    }
}
