/*
 * Builds the list of usable system fonts by walking three font directories in order. It reads each
 * file's family name with FontNameReader and keeps the file only if it loads and draws the sample
 * "Abc" with positive width. Names and paths are appended in step, so index i refers to the same
 * font in both lists, which FontManager relies on.
 */
package com.dratevan.base.text;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dratevan.base.util.LogUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class FontScanner {

    public static void scanFonts( List<String> familyNames, List<String> fontPaths ) {
        Paint p = new Paint();
        Rect bounds = new Rect();

        // font directories
        String [] paths = new String [] { "/system/fonts", "/system/font", "/data/fonts" };
        FontNameReader fontNameReader = new FontNameReader();

        // Holds only accepted names. The first accepted file with a given name wins, so earlier
        // directories take precedence, while a zero-width or failing file does not block a later
        // file with the same name.
        Set<String> fontNames = new HashSet<String>();
        for ( String path : paths ) {
            File fontDir = new File( path );
            if ( fontDir.exists() ) {
                // check every file in the directory
                File [] files = fontDir.listFiles();
                // listFiles returns null for a non-directory or on an I/O error, and the order of
                // its entries is not specified.
                if ( files != null ) {
                    for ( File file : files ) {
                        // get name of the font
                        String fontName = fontNameReader.readFontName( file.getAbsolutePath() );
                        if ( fontName == null || fontNames.contains( fontName ) )
                            continue;

                        // lookup typeface
                        try {
                            final Typeface typeface = Typeface.createFromFile( file );
                            p.setTypeface( typeface );

                            // fonts that render a sample text with zero width are skipped
                            p.getTextBounds( "Abc", 0, 3, bounds );
                            LogUtils.logFormatted( "FontManager", "fontname=%s, w=%d, exclude=%b, file=%s", fontName, bounds.width(), bounds.width() == 0, file.getAbsolutePath() );

                            if ( bounds.width() <= 0 )
                                continue;

                            fontNames.add( fontName );
                            if ( familyNames != null )
                                familyNames.add( fontName );
                            if ( fontPaths != null )
                                fontPaths.add( file.getAbsolutePath() );
                        }
                        catch ( Throwable e ) {
                            // Any failure, including errors thrown while loading the file, skips
                            // only this file.
                            LogUtils.logException( "FontManager", e );
                        }
                    }
                }
            }
        }
    }
}
