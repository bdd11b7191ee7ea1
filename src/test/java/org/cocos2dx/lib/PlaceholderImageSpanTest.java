/*
 * Lays out a single object-replacement character that carries a 40 by 30 PlaceholderImageSpan,
 * then checks the line width and the vertical room the layout reserves for a given offset.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;

import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderImageSpanTest {

	private static StaticLayout layout(float offset) {
		SpannableString text = new SpannableString("\uFFFC");
		text.setSpan(new PlaceholderImageSpan(40, 30, offset), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextPaint paint = new TextPaint();
		paint.setTextSize(1);
		return new StaticLayout(text, paint, 500, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
	}

	@Test
	public void reservesItsBoxInLaidOutText() {
		StaticLayout raised = layout(5);
		assertEquals(40f, raised.getLineWidth(0), 0f);
		// With offset 5 the 30-high box sits 5 above the baseline, so the line's ascent reaches
		// -35 and its descent stays 0.
		assertEquals(-35, raised.getLineAscent(0));
		assertEquals(0, raised.getLineDescent(0));
		StaticLayout lowered = layout(-5.9f);
		// A negative offset moves the box down. Ascent shrinks to -25 and descent grows to 5, even
		// with the fractional -5.9.
		assertEquals(-25, lowered.getLineAscent(0));
		assertEquals(5, lowered.getLineDescent(0));
	}
}
