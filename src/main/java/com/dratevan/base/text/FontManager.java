package com.dratevan.base.text;

import android.graphics.Typeface;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lazily scans device fonts once, then serves family names and cached typefaces by index.
 */
public final class FontManager {

    private boolean loaded = false;
    private List<String> familyNames = new ArrayList<String>();
    private List<String> fontPaths = new ArrayList<String>();
    private SparseArray<Typeface> typefaceCache = new SparseArray<Typeface>();


    public List<String> getFamilyNames() {
        // Only getTypeface(int) is synchronized, so concurrent first calls through other methods
        // can scan twice.
        if ( !loaded )
            loadFonts();
        // Unmodifiable after loading; callers cannot change it.
        return familyNames;
    }

    /**
     * Returns the typeface for the font at 'index', loading and caching it on first use.
     * @param index of font; an index past the end falls back to the first font
     * @return a font
     */
    public synchronized Typeface getTypeface( int index ) {
        if ( !loaded )
            loadFonts();

        // sanitize index
        index = index < fontPaths.size() ? index : 0;

        // lookup in cache
        Typeface typeface = typefaceCache.get( index );
        if ( typeface != null )
            return typeface;

        // create typeface, cache it, and return
        typeface = Typeface.createFromFile( fontPaths.get( index ) );
        typefaceCache.put( index, typeface );
        return typeface;
    }

    public int indexOfFamily( String familyName ) {
        if ( !loaded )
            loadFonts();

        int size = familyNames.size();
        for ( int i = 0; i < size; i++ ) {
            if ( familyNames.get( i ).equals( familyName ) )
                return i;
        }

        // An unknown name returns 0, the same as the first family.
        return 0;
    }

    public Typeface getTypeface( String familyName ) {
        return getTypeface( indexOfFamily( familyName ) );
    }

    private void loadFonts() {
        FontScanner.scanFonts( familyNames, fontPaths );
        // Wrapped only after scanning fills the lists, because the scanner adds to them.
        familyNames = Collections.unmodifiableList( familyNames );
        fontPaths = Collections.unmodifiableList( fontPaths );
        loaded = true;
    }
}
