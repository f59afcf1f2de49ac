package com.dratevan.base.text;

/**
 * Creates the font manager for dependency injection.
 */
public class FontModule {

    /**
     * Each call builds a new, unloaded manager.
     */
    public FontManager createFontManager() {
        return new FontManager();
    }
}
