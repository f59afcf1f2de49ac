/*
 * Holds one icon's cached file, digest, readable copy and loading flags.
 */
package com.dratevan.base.config;

import java.io.File;

public class ImageFileInfo {
    public String itemName;
    public File cacheFile;
    public byte[] digest;
    public File loadedFile;
    public boolean needsLoad;
    public boolean useWebP;
}
