/*
 * Carries cache byte limits and flags that a Builder copies into final primitive fields, so a
 * built config cannot change afterwards; the Builder exposes only its defaults and build().
 */
package com.vungle.warren;

/**
 * An effectively immutable class for managing cache config options.
 */
public final class CacheConfig {

    private final long minFreeBytes;
    private final long maxBytes;
    private final boolean enabledA;
    private final boolean enabledB;
    private final long limitBytes;

    /**
     * Reachable only through Builder.build(), which passes the builder's current values.
     */
    private CacheConfig(Builder builder) {
        this.maxBytes = builder.maxBytes;
        this.minFreeBytes = builder.minFreeBytes;
        this.enabledA = builder.enabledA;
        this.enabledB = builder.enabledB;
        this.limitBytes = builder.limitBytes;
    }

    public long getMaxBytes() {
        return maxBytes;
    }

    public long getMinFreeBytes() {
        return minFreeBytes;
    }

    public boolean isEnabledA() {
        return enabledA;
    }

    public long getLimitBytes() {
        return limitBytes;
    }

    public static class Builder {
        private long minFreeBytes = 53477376L;
        /**
         * Defaults to 50 * 1024 * 1024 = 52,428,800 bytes.
         */
        private long maxBytes = 50 * 1024 * 1024L;
        private boolean enabledA;
        private boolean enabledB;
        /**
         * Defaults to 100 * 1024 * 1024 = 104,857,600 bytes; the L suffix makes the multiplication
         * a long one.
         */
        private long limitBytes = 100 * 1024 * 1024L;

        public CacheConfig build() {
            return new CacheConfig(this);
        }
    }
}
