package com.dratevan.base.util;

public final class ColorUtils {

	private ColorUtils() {
	}

	/**
	 * Color at position of an ARGB gradient through three stops, pos0 <= pos1 <= pos2; positions
	 * outside the range take the end colors. For example stops 0 red, 50 green, 100 blue give
	 * green at 50 and an even red-green mix at 25.
	 */
	public static int interpolateColor(int pos0, int color0, int pos1, int color1, int pos2, int color2, int position) {
		if (position <= pos0) {
			return color0;
		}
		if (position >= pos2) {
			return color2;
		}
		if (position <= pos1) {
			return mix(color0, color1, position - pos0, pos1 - pos0);
		}
		return mix(color1, color2, position - pos1, pos2 - pos1);
	}

	/**
	 * Mixes each ARGB channel from color0 (at 0) to color1 (at span).
	 */
	private static int mix(int color0, int color1, int offset, int span) {
		// A zero or negative span comes only from stops out of order. It returns the later color
		// instead of dividing by zero.
		if (span <= 0) {
			return color1;
		}
		int result = 0;
		for (int shift = 0; shift <= 24; shift += 8) {
			int c0 = (color0 >>> shift) & 0xff;
			int c1 = (color1 >>> shift) & 0xff;
			// Since offset stays within 0..span, each channel stays in 0..255. For example, 0 to
			// 255 at offset 1 of 3 gives 85.
			int c = c0 + (c1 - c0) * offset / span;
			result |= c << shift;
		}
		return result;
	}
}
