/*
 * Encrypts and decrypts streams and files with AES in CTR mode without padding, using a key given
 * as raw bytes or as a hex string. encryptStream creates a new 16-byte IV, encrypts through
 * IOUtils.transferWith and returns that IV. The caller must keep the IV and pass it back to
 * decryptStream, decryptFile or decryptToCache. Both stream methods lock on the shared Cipher, so
 * calls on one instance run one after another.
 */
package com.dratevan.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES ctr cipher.
 *
 */
public final class AesStreamCipher extends HexCodec {

	private final Cipher cipher;
	private final Key key;

	/**
	 * Created on the first encryptStream call, while the cipher lock is held, and reused after
	 * that.
	 */
	private SecureRandom random;

	public AesStreamCipher(String encodedKey) {
		this(fromHex(encodedKey));
	}

	public AesStreamCipher(byte[] key) {
		try {
			// Provider or algorithm failures here, and key problems later in initCipher, are
			// rethrown as StorageException.
			this.cipher = Cipher.getInstance("AES/CTR/NoPadding", "BC");
			this.key = new SecretKeySpec(key, "AES");
		} catch (Throwable e) {
			throw new StorageException(e);
		}

	}

	private void initCipher(boolean forEncrypt, byte[] iv) {
		try {
			cipher.init(forEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
					key, new IvParameterSpec(iv));
		} catch (Throwable e) {
			throw new StorageException(e);
		}
	}

	public void decryptStream(InputStream in, OutputStream out, byte[] iv)
			throws IOException, IOUtils.TransformException, InterruptedException {
		synchronized (cipher) {
			initCipher(false, iv);
			// The cipher's block size is passed to transferWith. Each chunk it hands back is cut
			// to the bytes actually read and then put through doFinal.
			IOUtils.transferWith(in, out, cipher.getBlockSize(), new IOUtils.StreamTransformer() {

				@Override
				public byte[] transform(byte[] buffer, int read)
						throws IOUtils.TransformException {
					try {
						return cipher.doFinal(IOUtils.copyOfLength(buffer, read));
					} catch (Throwable th) {
						throw new IOUtils.TransformException(th);
					}
				}
			});
		}
	}

	public byte[] encryptStream(InputStream in, OutputStream out)
			throws IOException, IOUtils.TransformException, InterruptedException {
		synchronized (cipher) {
			if (random == null) {
				try {
					random = SecureRandom.getInstance("SHA1PRNG");
				} catch (NoSuchAlgorithmException e) {
					throw new StorageException(e);
				}
			}
			// The IV must exist before initCipher, because encryption mode needs it. The same
			// array is returned to the caller once the transfer ends.
			final byte[] iv = generateIv();
			initCipher(true, iv);
			IOUtils.transferWith(in, out, cipher.getBlockSize(), new IOUtils.StreamTransformer() {

				@Override
				public byte[] transform(byte[] buffer, int read)
						throws IOUtils.TransformException {
					try {
						return cipher.doFinal(IOUtils.copyOfLength(buffer, read));
					} catch (Throwable th) {
						throw new IOUtils.TransformException(th);
					}
				}
			});
			return iv;
		}
	}

	public void decryptFile(File in, File out, byte[] iv)
			throws IOException, IOUtils.TransformException, InterruptedException {
		InputStream is = null;
		OutputStream os = null;
		try {
			LogUtils.logFormatted("CH", "Decrypting file from %s to %s", in.getPath(), out.getPath());
			is = new FileInputStream(in);
			os = new FileOutputStream(out);
			decryptStream(is, os, iv);
			LogUtils.logFormatted("CH", "Decrypted file from %s to %s", in.getPath(), out.getPath());
		} finally {
			// Both streams are closed in finally, so a failed decryption still releases the files.
			// Any partly written output file is left in place.
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(os);
		}
	}

	/**
	 * Decrypts {@code in} to the cache folder appending '.d' to the file name.
	 */
	public File decryptToCache(Context context, File in, byte[] iv)
			throws IOException, IOUtils.TransformException, InterruptedException {
		// An input named photo.bin gives photo.bin.d in the folder that StorageDirs.getCacheFile
		// returns. FileOutputStream overwrites any existing file there.
		File out = StorageDirs.getCacheFile(context, in.getName() + ".d");
		decryptFile(in, out, iv);
		return out;
	}

	private byte[] generateIv() {
		try {
			String random_string = Integer.valueOf(random.nextInt()).toString();
			byte[] hash = MessageDigest.getInstance("SHA-1").
					digest(random_string.getBytes());
			// A SHA-1 digest is 20 bytes, so copying 16 bytes from offset 1 takes bytes 1 to 16
			// and drops bytes 0, 17, 18 and 19.
			byte[] key = new byte[16];
			// 16 bytes of the hash, starting from the second one
			System.arraycopy(hash, 1, key, 0, 16);
			return key;
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
