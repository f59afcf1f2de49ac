/*
 * A Dagger factory that obtains a FontManager from a FontModule on each get call, and fails with
 * the given message if the module returns null. The base FontModule builds a new, unloaded
 * FontManager on every call.
 */
package com.dratevan.base.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the font manager created by the font module.
 */
public final class FontManagerFactory implements Factory {
  private final FontModule module;

  public FontManagerFactory(FontModule module) {
    this.module = module;
  }

  @Override
  public FontManager get() {
    return provideFontManager(module);
  }

  public static FontManagerFactory create(FontModule module) {
    return new FontManagerFactory(module);
  }

  public static FontManager provideFontManager(FontModule instance) {
    return Preconditions.checkNotNull(
        instance.createFontManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
