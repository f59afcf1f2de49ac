/*
 * Stand-in for Fabric's entry point: it keeps the kits and logs the start, and sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * The Fabric instance of the process.
 */
public class Fabric {
    private static Fabric instance;

    private final Kit[] kits;
    private final boolean debuggable;

    private Fabric(Kit[] kits, boolean debuggable) {
        this.kits = kits;
        this.debuggable = debuggable;
    }

    /**
     * Starts Fabric with the given instance; later calls keep the first one.
     */
    public static synchronized Fabric with(Fabric fabric) {
        // Kits are only kept and logged; Fabric itself initializes each kit.
        if (instance == null) {
            instance = fabric;
            Log.d("Fabric", "started with " + fabric.kits.length + " kit(s), debuggable=" + fabric.debuggable);
        }
        return instance;
    }

    /**
     * Builds a {@link Fabric}.
     */
    public static class Builder {
        private Kit[] kits = new Kit[0];
        private boolean debuggable;

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(kits, debuggable);
        }
    }
}
