/*
 * Stand-in for the AppLovin SDK's network detail screen: it shows the network's name as its title.
 */
package com.applovin.impl.mediation.debugger.ui.details;

import android.app.Activity;

import com.applovin.impl.mediation.debugger.model.NetworkInfo;

public class NetworkDetailActivity extends Activity {
    public void setNetwork(NetworkInfo network) {
        setTitle(network.getName());
    }
}
