package com.dratevan.base.util;

import android.graphics.Paint;
import android.graphics.Rect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public class TextMeasurer {

	public static void measureText(final String text, final Paint paint, final Rect outRect) {
		boolean firstLine = true;

		//Integer.MIN_VALUE is not zero! (A value you would want to initialize left/top with)
		outRect.set(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);

		BufferedReader reader = new BufferedReader(new StringReader(text));
		final Rect lineRect = new Rect();
		final int lineSpace = (int) paint.getFontSpacing();
		int baseline = 0;
		// An empty string leaves the rectangle at the MIN/MAX sentinel values, because there is no
		// first line to replace them.
		while (true) {
			try {
				final String line = reader.readLine();
				if (line == null)
					break;

				paint.getTextBounds(line, 0, line.length(), lineRect);
				LogUtils.logFormatted("QQQ", "'%s' : %s", line, lineRect.toShortString());

				if (firstLine) {
					outRect.set(lineRect);
					firstLine = false;
				} else {
					if (lineRect.left < outRect.left)
						outRect.left = lineRect.left;

					if (lineRect.right > outRect.right)
						outRect.right = lineRect.right;

					// Grow downwards to this line's bottom, one line spacing below the last baseline
					baseline += lineSpace;
					outRect.bottom = baseline + lineRect.bottom;
				}
				LogUtils.logFormatted("QQQ", "outRect : %s", outRect.toShortString());
			} catch (IOException e) {
				break;
			}
		}
	}
}
