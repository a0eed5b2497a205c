// Local stand-in for the charting library's Chart base view (com.github.mikephil.charting), written
// from this app's callers; the library is not served here. It keeps the data it is given and draws
// a plain picture of it with android.graphics.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Base of the chart views: data, legend, description, offsets and the no-data text. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private T mChartData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private float mExtraTopOffset = 0f;
    private float mExtraRightOffset = 0f;
    private float mExtraBottomOffset = 0f;
    private float mExtraLeftOffset = 0f;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mTouchEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private int mLastAnimationDurationMillis = 0;

    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ----- data

    /** Sets the data and redraws; null clears the chart. */
    public void setData(T data) {
        mChartData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mChartData;
    }

    public void clear() {
        mChartData = null;
        invalidate();
    }

    /** True while there is no data or no entry. */
    public boolean isEmpty() {
        return mChartData == null || mChartData.getEntryCount() <= 0;
    }

    /** Call after changing the entries of the data; recomputes ranges and redraws. */
    public void notifyDataSetChanged() {
        if (mChartData != null) {
            mChartData.notifyDataChanged();
        }
        invalidate();
    }

    // ----- parts and settings

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        // Copies only enabled and text into the chart's own description and ignores null; the
        // library keeps the object passed, with its size, colour and offsets.
        if (description != null) {
            mDescription.setEnabled(description.isEnabled());
            mDescription.setText(description.getText());
        }
    }

    public Legend getLegend() {
        return mLegend;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    /** Text shown while the chart has no data; "" shows nothing. */
    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    /** Extra room under the chart, in dp. */
    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    /**
     * Stored only, as is the touch flag below: this stub has no touch handling, while the
     * library's chart highlights the tapped entry when both are on.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    /** Kept between 0 and 0.999 (stored only: this stand-in has no fling). */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    /** No animation in this stand-in: records the duration and redraws. */
    public void animateX(int durationMillis) {
        mLastAnimationDurationMillis = durationMillis;
        invalidate();
    }

    /** No animation in this stand-in: records the duration and redraws. */
    public void animateY(int durationMillis) {
        mLastAnimationDurationMillis = durationMillis;
        invalidate();
    }

    /** Duration given to the last animateX/animateY call (0 if none). */
    public int getLastAnimationDurationMillis() {
        return mLastAnimationDurationMillis;
    }

    // ----- drawing

    /** Draws the data into content (the area left after offsets and legend). */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** Colour and label of each legend row item, in order. */
    protected abstract void collectLegendItems(List<Integer> colors, List<String> labels);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected void applyText(Paint paint, float sizeDp, int color, Typeface typeface) {
        paint.setTextSize(dp(sizeDp));
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with no entries also shows the no-data text here; the library shows it only while
        // the data is null and draws the chart otherwise.
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                applyText(textPaint, 12f, Color.rgb(247, 189, 51), null);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        RectF content = new RectF(
                getPaddingLeft() + dp(mExtraLeftOffset),
                getPaddingTop() + dp(mExtraTopOffset),
                getWidth() - getPaddingRight() - dp(mExtraRightOffset),
                getHeight() - getPaddingBottom() - dp(mExtraBottomOffset));
        if (mLegend.isEnabled()) {
            drawLegend(canvas, content);
        }
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            applyText(textPaint, mDescription.getTextSize(), mDescription.getTextColor(), mDescription.getTypeface());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(mDescription.getXOffset()),
                    getHeight() - getPaddingBottom() - dp(mDescription.getYOffset()), textPaint);
        }
        if (content.width() > 0 && content.height() > 0) {
            drawData(canvas, content);
        }
    }

    /** Draws the legend in rows at the top or bottom and takes its height off content. */
    private void drawLegend(Canvas canvas, RectF content) {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        collectLegendItems(colors, labels);
        if (labels.isEmpty()) {
            return;
        }
        applyText(textPaint, mLegend.getTextSize(), mLegend.getTextColor(), mLegend.getTypeface());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        float gap = dp(6f);
        float lineHeight = Math.max(form, textPaint.getTextSize()) + dp(4f);
        float maxWidth = content.width() - 2 * dp(mLegend.getXOffset());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;

        // Lay the items out in rows.
        List<List<Integer>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<Integer> row = new ArrayList<>();
        float rowWidth = 0f;
        for (int i = 0; i < labels.size(); i++) {
            float itemWidth = form + gap / 2 + textPaint.measureText(labels.get(i));
            float needed = row.isEmpty() ? itemWidth : rowWidth + gap + itemWidth;
            if (!row.isEmpty() && (vertical || (mLegend.isWordWrapEnabled() && needed > maxWidth))) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                needed = itemWidth;
            }
            row.add(i);
            rowWidth = needed;
        }
        rows.add(row);
        rowWidths.add(rowWidth);

        float totalHeight = rows.size() * lineHeight + dp(mLegend.getYOffset());
        // A CENTER vertical alignment falls to the bottom here; the library centres such a legend
        // vertically.
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? content.top + dp(mLegend.getYOffset()) : content.bottom - totalHeight + dp(mLegend.getYOffset());
        for (int r = 0; r < rows.size(); r++) {
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = content.centerX() - rowWidths.get(r) / 2;
                    break;
                case RIGHT:
                    x = content.right - dp(mLegend.getXOffset()) - rowWidths.get(r);
                    break;
                default:
                    x = content.left + dp(mLegend.getXOffset());
            }
            for (int i : rows.get(r)) {
                shapePaint.setStyle(Paint.Style.FILL);
                shapePaint.setColor(colors.get(i));
                float formTop = y + (lineHeight - form) / 2;
                // Every legend form is a filled square here; the library also draws circles, lines
                // or nothing, per the legend's form.
                canvas.drawRect(x, formTop, x + form, formTop + form, shapePaint);
                x += form + gap / 2;
                canvas.drawText(labels.get(i), x, y + lineHeight / 2 + textPaint.getTextSize() / 3, textPaint);
                x += textPaint.measureText(labels.get(i)) + gap;
            }
            y += lineHeight;
        }
        if (top) {
            content.top += totalHeight;
        } else {
            content.bottom -= totalHeight;
        }
    }
}
