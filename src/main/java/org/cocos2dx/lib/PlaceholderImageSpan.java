/*
 * Reserves an empty box of a given width and height in laid-out text, lifted by a vertical offset,
 * while draw paints nothing in it.
 */
package org.cocos2dx.lib;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class PlaceholderImageSpan extends DynamicDrawableSpan {
    private int mOffsetY;
    private int mBitmapWidth;
    private int mBitmapHeight;

    public PlaceholderImageSpan(int width, int height, float offset) {
        // The cast truncates toward zero, so an offset of 2.7 becomes 2 and -2.7 becomes -2.
        this.mOffsetY = (int) offset;
        this.mBitmapWidth = width;
        this.mBitmapHeight = height;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Example: height 20 and offset 4 give ascent -24 and descent 0; offset -5 gives
            // ascent -15 and descent 5. The clamps keep ascent at or above the baseline and
            // descent at or below it.
            fm.ascent = Math.min(0, -mBitmapHeight - mOffsetY);
            fm.descent = Math.max(0, -mOffsetY);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The returned width is the horizontal advance the layout leaves empty for the box.
        return mBitmapWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

    }
}
