/*
 * Decrypts streams with RSA/ECB/PKCS1Padding from the BC provider, using the public key of an
 * X.509 certificate. findCertificate first tries a certificate stored in the raw resource idx,
 * when more than 10 bytes are available. Otherwise it searches the app's signing certificates for
 * the one whose SHA-1 fingerprint matches a fixed value. decrypt builds a new cipher on every
 * call, under a lock on the class, and feeds it the input chunk by chunk through
 * IOUtils.transferWith.
 */
package com.dratevan.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.dratevan.photofunfree2.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;

/**
 * Use default application certificate to decrypt data with RSA algorithm.
 *
 */
public final class CertificateRsaCipher extends HexCodec {

	/**
	 * Creates RSA cipher with default application certificate.
	 */
	private Cipher createRsaCipher(Context context) {
		// A missing certificate becomes a RuntimeException, so decrypt cannot go on without one.
		X509Certificate c = findCertificate(context);
		if (c == null) {
			throw new RuntimeException("Corrupted app");
		}

		try {
			Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
			// Initialising with a certificate makes the cipher decrypt with that certificate's
			// public key.
			rsaCipher.init(Cipher.DECRYPT_MODE, c);
			return rsaCipher;

		} catch (Throwable e) {
			logError(e);
			throw new RuntimeException("Corrupted app init");
		}
	}

	/**
	 * Decrypts the input stream to the output stream using default app certificate as key.
	 */
	public void decrypt(final Context context, InputStream in, OutputStream out)
			throws IOException, IOUtils.TransformException, InterruptedException {

		if (context == null) {
			throw new IllegalArgumentException("Context is null");
		}

		// The lock is on the class, so decryptions from all instances run one after another.
		synchronized (CertificateRsaCipher.class) {
			final Cipher cipher = createRsaCipher(context);
			IOUtils.transferWith(in, out, cipher.getBlockSize(), new IOUtils.StreamTransformer() {
				@Override
				public byte[] transform(byte[] buffer, int read) throws IOUtils.TransformException {
					try {
						// Each chunk is cut to the bytes read and decrypted with its own doFinal.
						// On failure the read and buffer sizes are logged before the error is
						// wrapped in a TransformException.
						return cipher.doFinal(IOUtils.copyOfLength(buffer, read));
					} catch (Throwable e) {
						LogUtils.logFormatted("CH", "read=%d, buffer=%d", read, buffer.length);
						throw new IOUtils.TransformException(e);
					}
				}
			});
		}
	}

	private X509Certificate findCertificate(Context context) {
		LogUtils.logTag("CH", "finding certificate...");
		X509Certificate c = null;
		try {
			InputStream ras = context.getResources().openRawResource(R.raw.idx);
			// Only a resource with more than 10 bytes available counts as a custom certificate. A
			// smaller or empty one falls through to the signature search.
			if (ras.available() > 10) {
				CertificateFactory cf = CertificateFactory.getInstance("X509");
				c = (X509Certificate) cf.generateCertificate(ras);
				LogUtils.logTag("CH", "Found  custom certificate/signature use it");
				return c;
			}
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			LogUtils.logFormatted("CH", "Found %d sig", packageInfo.signatures.length);
			// Each signature is parsed as an X.509 certificate and compared by fingerprint. The
			// first match is returned, and if none matches, null is returned after the loop.
			for (Signature sig : packageInfo.signatures) {
				CertificateFactory cf = CertificateFactory.getInstance("X509");
				c = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(sig.toByteArray()));
				String fingerprint = certificateFingerprint(c);
				LogUtils.logFormatted("CH", "Certificate/signature processing %s", fingerprint);
				if ("9649687b4fca5119fac48463739baa21e8d547ba".equals(fingerprint)) {
					LogUtils.logTag("CH", "Certificate/signature found!");
					return c;
				}
			}
		} catch (Throwable th) {
			// Any failure, such as a parse error or a missing package, is logged and also ends in
			// null.
			LogUtils.logFormatted("CH", "Cert error", th);
			logError(th);
		}
		LogUtils.logTag("CH", "Signature is not ok, cert is not found");
		logMessage("c is not found");
		return null;
	}

	/**
	 * Create SHA-1 hash of X509Certificate
	 */
	private String certificateFingerprint(X509Certificate c) throws NoSuchAlgorithmException, CertificateEncodingException {
		// The fingerprint is the lowercase hex SHA-1 of the certificate's encoded form: 40
		// characters for the 20-byte digest.
		MessageDigest md = MessageDigest.getInstance("SHA-1");
		md.update(c.getEncoded());
		byte[] digest = md.digest();
		return toHex(digest);
	}
}
