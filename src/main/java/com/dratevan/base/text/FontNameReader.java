package com.dratevan.base.text;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads a font file's table directory and returns the name record with name ID 4 and platform ID
 * 1, or null when the file is not accepted, no such record fits, or any read fails.
 */
class FontNameReader {

    /**
     * Reused across calls; each call opens its own handle and closes it before it returns.
     */
    private RandomAccessFile file = null;


    public String readFontName( String pathname ) {
        try {
            file = new RandomAccessFile( pathname, "r" );

            // version
            int version = readInt();
            // Only these two version values are accepted; any other file, including one too short
            // to hold a header, yields null.
            if ( version != 0x74727565 && version != 0x00010000 )
                return null;

            // table count
            int tableCount = readUnsignedShort();

            // rest of the header
            readUnsignedShort();
            // The remaining header fields are read only to advance the file pointer to the
            // directory entries.
            readUnsignedShort();
            readUnsignedShort();

            // for all directory entries...
            for ( int i=0; i<tableCount; ++i ) {
                // read entry
                int tag = readInt();
                // Each directory entry is 16 bytes, so every field must be read even when unused.
                readInt();
                int offset = readInt();
                int length = readInt();

                // we're only interested in the 'name' tag
                if ( tag == 0x6e616d65 ) {
                    // A negative length from the file throws here, and a table too short for its
                    // header or records throws below; both are caught as a file not accepted.
                    byte [] bytes = new byte[length];
                    file.seek( offset );
                    readFully( bytes );
                    // Inside the table, offset 2 holds the record count and offset 4 the start of
                    // string storage, relative to the table.
                    int count = readUnsignedShortAt( bytes, 2 );
                    int stringOffset = readUnsignedShortAt( bytes, 4 );
                    for ( int j=0; j<count; ++j ) {
                        // Records start after the 6-byte table header and are 12 bytes each, so
                        // record 2 starts at 6 + 2*12 = 30.
                        int base = 6 + j*12;
                        int platformId = readUnsignedShortAt( bytes, base );
                        int nameId = readUnsignedShortAt( bytes, base+6 );
                        // Only the first record matching name ID 4 and platform ID 1 is used; the
                        // bytes are decoded with the platform default charset.
                        if ( nameId == 4 && platformId == 1 )
                        {
                            int strlen = readUnsignedShortAt( bytes, base+8 );
                            int idx = readUnsignedShortAt( bytes, base+10 );
                            idx += stringOffset;
                            // A string may end exactly at the table end; one beyond it is skipped
                            // and the scan continues.
                            if ( idx >= 0 && idx + strlen <= bytes.length )
                                return new String( bytes, idx, strlen );
                        }
                    }
                }
            }
        }
        catch ( IOException | IndexOutOfBoundsException | NegativeArraySizeException e ) {
        }
        finally {
            try {
                if ( file != null )
                    file.close();
            }
            catch ( IOException e ) {
            }
        }

        // Reached when no entry matched or a read failed.
        return null;
    }

    private int readUnsignedByte() throws IOException
    {
        // At end of file read() returns -1, which the mask turns into 0xff, so a truncated file
        // gives large values instead of failing.
        return file.read() & 0xff;
    }

    private int readUnsignedShort() throws IOException
    {
        // Big-endian: the first byte is the high byte. Java evaluates left to right, so the two
        // reads happen in that order.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    private int readInt() throws IOException
    {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    private void readFully( byte [] bytes ) throws IOException
    {
        // A short read counts as failure, so a truncated table makes the whole call return null.
        if ( file.read( bytes ) != bytes.length )
            throw new IOException();
    }

    private int readUnsignedShortAt( byte [] bytes, int offset )
    {
        return ((bytes[offset] & 0xff) << 8) | (bytes[offset+1] & 0xff);
    }
}
