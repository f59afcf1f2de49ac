/*
 * Stream helpers share a 4 KB buffer size. copyAndClose and transferWith take ownership of both
 * streams: they close the buffered wrappers and the raw streams, then pause 50 ms. copyWithSha1
 * runs transferWith with a transformer that feeds each chunk to a SHA-1 digest while passing the
 * bytes on, and returns the hex digest. sha1Of hashes without writing or closing.
 */
package com.dratevan.base.util;

import android.database.Cursor;

import com.dratevan.base.listeners.ResultListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * IO utilities: stream copying, SHA-1 hashing and quiet closing.
 */
public class IOUtils {
	/**
	 * Buffer size for stream copy operations.
	 */
	private static final int IO_BUFFER_SIZE = 4 * 1024;

	/**
	 * Copies everything from source to target and returns amount data copies.
	 * Doesn't close source or target.
	 * @return amount of bytes copied
	 * @throws IOException
	 */
	private static int copyStream(final InputStream input, final OutputStream output)
			throws IOException {
		final byte[] buffer = new byte[IO_BUFFER_SIZE];
		int bytesCopied = 0;
		int read;
		// read returns -1 only at end of stream; the count is of bytes written and the streams
		// stay open.
		while ((read = input.read(buffer)) != -1) {
			output.write(buffer, 0, read);
			bytesCopied += read;
		}
		return bytesCopied;
	}
	
	/**
	 * Copies everything from input to output, then closes all streams and waits briefly.
	 * @return amount of copied bytes
	 * @throws IOException 
	 * @throws InterruptedException 
	 */
	public static int copyAndClose(final InputStream input, final OutputStream output) throws IOException, InterruptedException{
		final int copied;
        BufferedInputStream bufferedInput = null;
        BufferedOutputStream bufferedOutput = null;
        try {
                bufferedInput = new BufferedInputStream(input, IO_BUFFER_SIZE);
                bufferedOutput = new BufferedOutputStream(output, IO_BUFFER_SIZE);
                copied = copyStream(bufferedInput, bufferedOutput);
        } finally {
        		// The buffered output is closed before the raw output so its pending bytes are
        		// flushed first; any error during these closes is swallowed.
        		IOUtils.closeQuietly(bufferedOutput);
        		IOUtils.closeQuietly(bufferedInput);
        		IOUtils.closeQuietly(input);
        		IOUtils.closeQuietly(output);
        		Thread.sleep(50);
        }
        return copied;
	}

	/**
	 * Carries a transformer failure out of transferWith; copyWithSha1 turns it into a
	 * RuntimeException.
	 */
	public static class TransformException extends Exception {
		public TransformException(final Throwable err) {
			super(err);
		}
	}
	
	/**
	 * Gets the shared read buffer and the number of valid bytes in it, and returns exactly the
	 * bytes to write.
	 */
	public interface StreamTransformer {
		public byte[] transform(byte[] input, int length) throws TransformException, InterruptedException;
	}
	
	private static int transferChunks(InputStream input,
			OutputStream output, int size, StreamTransformer transformer) throws IOException, TransformException, InterruptedException {
		final byte[] buffer = new byte[size];
		int bytesCopied = 0;
		int read;
		while ((read = input.read(buffer)) != -1) {
			// The whole returned array is written, while the count adds the bytes read, not the
			// bytes written.
			output.write(transformer.transform(buffer, read));
			bytesCopied += read;
		}
		return bytesCopied;
	}
	
	public static int transferWith(final InputStream input, final OutputStream output,
			int size, StreamTransformer transformer) throws IOException, TransformException, InterruptedException {
		BufferedInputStream bufferedInput = null;
		BufferedOutputStream bufferedOutput = null;
        try {
                bufferedInput = new BufferedInputStream(input, IO_BUFFER_SIZE);
                bufferedOutput = new BufferedOutputStream(output, IO_BUFFER_SIZE);
                return transferChunks(bufferedInput, bufferedOutput, size, transformer);
        } finally {
        		IOUtils.closeQuietly(bufferedOutput);
        		IOUtils.closeQuietly(bufferedInput);
        		IOUtils.closeQuietly(input);
        		IOUtils.closeQuietly(output);
        		Thread.sleep(50);
        }
        
	}
	
	/**
	 * Read all data from the source
	 * @return all data from source (including empty buffer) raw bytes, which are read up to the end of stream
	 * @throws IOException
	 */
	public static byte[] readAllBytes(InputStream input) throws IOException {
	    final ByteArrayOutputStream output = new ByteArrayOutputStream();
	    // An empty stream yields a zero-length array.
	    copyStream(input, output); // not closing streams here
	    output.flush();
	    return output.toByteArray();		
	}
	
	public static byte[] copyOfLength(final byte[] buffer,int length){
		byte[] result = buffer;
		// When the lengths match, the same array is returned, not a copy. Otherwise length must
		// not exceed buffer.length: a 20-byte buffer with 7 bytes read gives a new 7-byte array.
		if(buffer.length != length){
			result = new byte[length];
			System.arraycopy(buffer, 0, result, 0, length);
		}
		return result;		
	}
	
	public static <T extends Closeable> T closeQuietly(T object){
		try{
			if(null != object){
				object.close();
			}
		}catch(Throwable err2){
		}finally{
			// The parameter is cleared in finally, so the method always returns null and callers
			// can write x = closeQuietly(x).
			object = null;
		}
		return object;
	}
	
	public static void closeCursorQuietly(Cursor c){
		try{
			if (c != null){
				c.close();
			}
		}catch(Throwable err){
		}
	}
	
	public static String copyWithSha1(final InputStream input,
			final OutputStream output, final ResultListener listener) throws IOException, InterruptedException {
		final MessageDigest digest = newSha1Digest();
		try {
			// Chunk size is the digest length, 20 bytes for SHA-1, so the transformer runs once
			// per 20 bytes read from the 4 KB buffered stream.
			transferWith(input, output, digest.getDigestLength(), new StreamTransformer() {
				@Override
				public byte[] transform(byte[] input, int length) throws TransformException, InterruptedException {
					// A listener whose isAvailable returns true stops the copy with
					// InterruptedException; the streams are still closed by transferWith.
					if(null != listener && listener.isAvailable()) {
						throw new InterruptedException();
					}
					digest.update(input,0,length);
					// A copy is returned because the buffer is refilled on the next read.
					return copyOfLength(input,length);
				}
			});
		} catch (TransformException err) {
			LogUtils.logException("IOUtils", err);
			throw new RuntimeException(err);
		}
		return CertificateRsaCipher.toHex(digest.digest());
	}

	public static String sha1Of(InputStream input) throws IOException{
		final MessageDigest digest = newSha1Digest();
		final byte[] buffer = new byte[IO_BUFFER_SIZE];
		int read;
		while ((read = input.read(buffer)) != -1) {
			digest.update(buffer,0,read);
		}
		byte[] hash = digest.digest();
		return CertificateRsaCipher.toHex(hash);
	}

	private static MessageDigest newSha1Digest(){
		final MessageDigest digest;
		try{
			// SHA-1 is a required MessageDigest algorithm on Java platforms, so the checked
			// exception is rethrown unchecked.
			digest = MessageDigest.getInstance("SHA-1");
		}catch(final NoSuchAlgorithmException err){
			throw new RuntimeException(err);
		}
		return digest;
	}

}
