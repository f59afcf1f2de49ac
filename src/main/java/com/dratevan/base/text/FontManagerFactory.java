package com.dratevan.base.text;

/**
 * Provides the font manager created by the font module.
 */
public final class FontManagerFactory implements lPT5.lPT5.cOM7 {
  private final FontModule module;

  @Override
  public Object Con() {
    return get();
  }

  public FontManagerFactory(FontModule module) {
    this.module = module;
  }

  public FontManager get() {
    return provideFontManager(module);
  }

  public static FontManagerFactory create(FontModule module) {
    return new FontManagerFactory(module);
  }

  public static FontManager provideFontManager(FontModule instance) {
    // The call is passed the created manager together with a message for the case where that
    // manager is null.
    return lPT5.lPT5.LPT7.lpT3(
        instance.createFontManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
