// Local stand-in for the charting library's ComponentBase, written from this app's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** Shared settings of the chart parts (legend, description, axes). Sizes and offsets are in dp. */
public abstract class ComponentBase {

    private boolean mEnabled = true;
    private float mXOffset = 5f;
    private float mYOffset = 5f;
    private float mTextSize = 10f;
    private int mTextColor = Color.BLACK;
    private Typeface mTypeface = null;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        this.mXOffset = xOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        this.mYOffset = yOffset;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        this.mTextSize = size;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface typeface) {
        this.mTypeface = typeface;
    }
}
