/*
 * Converts between byte arrays and lowercase hex strings, and gives subclasses shared logging
 * under the CH tag.
 */
package com.dratevan.base.util;

/**
 * Codec for hexnumber
 *
 */
abstract class HexCodec {

	public static String toHex(byte[] hash) {
		char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		StringBuffer offer = new StringBuffer(hash.length * 2);

		for (int i = 0; i < hash.length; i++) {
			// Each byte gives two digits, high nibble first, so 0xAB becomes "ab".
			offer.append(hex[(hash[i] & 0xf0) >> 4]);
			offer.append(hex[hash[i] & 0x0f]);
		}
		return offer.toString();
	}

	public static byte[] fromHex(String strHex) {
		byte[] array = new byte[strHex.length() / 2];
		// Each pair of characters makes one byte, so "1f" gives 16 + 15 = 31. An odd last
		// character is ignored.
		for (int i = 0, j = 0; i + 1 < strHex.length(); i += 2, j++) {
			array[j] = (byte) (Character.digit(strHex.charAt(i), 16) << 4);
			array[j] += (byte) (Character.digit(strHex.charAt(i + 1), 16));
		}
		return array;
	}

	protected void logError(Throwable th) {
		LogUtils.logException("CH", th);
	}

	protected void logMessage(String message) {
		LogUtils.logError("CH", message);
	}
}
