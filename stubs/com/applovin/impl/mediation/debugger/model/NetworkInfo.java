/*
 * Stand-in for the AppLovin SDK's mediation debugger network entry: a named network.
 */
package com.applovin.impl.mediation.debugger.model;

public class NetworkInfo {
    private final String name;

    public NetworkInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
