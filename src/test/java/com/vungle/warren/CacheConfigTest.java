package com.vungle.warren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CacheConfigTest {
    @Test
    public void theBuilderGivesTheDefaults() {
        CacheConfig config = new CacheConfig.Builder().build();
        // Default free-space floor: 51 MiB, one MiB above the 50 MiB max.
        assertEquals(51 * 1024 * 1024L, config.getMinFreeBytes());
        assertEquals(50 * 1024 * 1024L, config.getMaxBytes());
        assertEquals(100 * 1024 * 1024L, config.getLimitBytes());
        assertFalse(config.isEnabledA());
    }
}
