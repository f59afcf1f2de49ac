/*
 * Stand-in for the Vungle SDK's API token provider.
 */
package com.vungle.warren.api;

import com.vungle.warren.VungleApiClient;

public class ApiTokenProvider {
    public ApiTokenProvider(VungleApiClient apiClient) {
    }
}
