/*
 * Stand-in for the AppLovin SDK's public detail screen of the mediation debugger.
 */
package com.applovin.mediation;

import com.applovin.impl.mediation.debugger.ui.details.NetworkDetailActivity;

public class MaxDebuggerDetailActivity extends NetworkDetailActivity {
}
