// Local stand-in for the charting library's BarLineChartBase, written from this app's callers:
// the X axis and the two Y axes of bar and line charts, and a plain drawing of them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** Base of BarChart and LineChart. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;

    /** Visible ranges, worked out at each draw. */
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;
    protected RectF plot = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    /** Turns pinch zoom on or off for both axes (stored only: this stand-in does not zoom). */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    /** The x range the subclass wants before axis settings apply. */
    protected abstract float[] dataXRange();

    /** The y range the subclass wants before axis settings apply. */
    protected abstract float[] dataYRange();

    /** Draws the entries inside plot, using toX/toY. */
    protected abstract void drawEntries(Canvas canvas);

    /** The x values that get a label, or null for evenly spread labels. */
    protected float[] xLabelPositions() {
        return null;
    }

    protected float toX(float x) {
        float span = xMax - xMin;
        return span == 0f ? plot.centerX() : plot.left + (x - xMin) / span * plot.width();
    }

    protected float toY(float y) {
        float span = yMax - yMin;
        return span == 0f ? plot.centerY() : plot.bottom - (y - yMin) / span * plot.height();
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float[] xr = dataXRange();
        float[] yr = dataYRange();
        xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : xr[0];
        xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : xr[1];
        // Only the left axis' custom minimum and maximum set the y range, and both axes share it;
        // the library keeps a separate range for the right axis.
        yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : yr[0];
        yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : yr[1];
        // A flat range gains 1 above only; the library's axis widens it by 1 on both sides.
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }

        // Room for the labels.
        plot.set(content);
        float inset = dp(4f);
        plot.inset(inset, inset);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        // TOP_INSIDE is placed like TOP and BOTH_SIDED like BOTTOM, with labels outside the plot;
        // the library draws INSIDE labels within the plot and BOTH_SIDED labels on both edges.
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float xLabelHeight = xLabels ? dp(mXAxis.getTextSize()) + dp(mXAxis.getYOffset()) : 0f;
        if (xTop) {
            plot.top += xLabelHeight;
        } else {
            plot.bottom -= xLabelHeight;
        }
        float leftLabelWidth = labelWidth(mAxisLeft);
        float rightLabelWidth = labelWidth(mAxisRight);
        plot.left += leftLabelWidth;
        plot.right -= rightLabelWidth;
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }

        drawYAxis(canvas, mAxisLeft, plot.left);
        drawYAxis(canvas, mAxisRight, plot.right);
        drawXAxis(canvas, xTop);
        drawEntries(canvas);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        applyText(textPaint, axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        float widest = 0f;
        for (float v : ticks(yMin, yMax, axis.getLabelCount(), axis)) {
            widest = Math.max(widest, textPaint.measureText(axis.getFormattedLabel(v)));
        }
        return widest + dp(axis.getXOffset());
    }

    private float[] ticks(float min, float max, int count, com.github.mikephil.charting.components.AxisBase axis) {
        // Spreads n values evenly from min to max (count 5 over 0..100 gives 0, 25, 50, 75, 100);
        // the library rounds the interval to a round number and starts at a multiple of it.
        int n = Math.max(2, count);
        float step = (max - min) / (n - 1);
        if (!axis.isForceLabelsEnabled() && axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
            n = (int) Math.floor((max - min) / step) + 1;
        }
        float[] out = new float[Math.max(1, n)];
        for (int i = 0; i < out.length; i++) {
            out[i] = min + i * step;
        }
        return out;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float atX) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(dp(1f));
        if (axis.isDrawAxisLineEnabled()) {
            // Axis line, grid and zero line are drawn in fixed greys at 1 dp; the library uses
            // each axis' own colours and widths.
            shapePaint.setColor(Color.GRAY);
            canvas.drawLine(atX, plot.top, atX, plot.bottom, shapePaint);
        }
        applyText(textPaint, axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : ticks(yMin, yMax, axis.getLabelCount(), axis)) {
            float y = toY(v);
            if (axis.isDrawGridLinesEnabled()) {
                shapePaint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, y, plot.right, y, shapePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? atX - dp(axis.getXOffset()) : atX + dp(axis.getXOffset());
                canvas.drawText(axis.getFormattedLabel(v), x, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            shapePaint.setColor(Color.GRAY);
            canvas.drawLine(plot.left, toY(0f), plot.right, toY(0f), shapePaint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean top) {
        XAxis axis = mXAxis;
        if (!axis.isEnabled()) {
            return;
        }
        float lineY = top ? plot.top : plot.bottom;
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(dp(1f));
        if (axis.isDrawAxisLineEnabled()) {
            shapePaint.setColor(Color.GRAY);
            canvas.drawLine(plot.left, lineY, plot.right, lineY, shapePaint);
        }
        float[] positions = xLabelPositions();
        if (positions == null) {
            positions = ticks(xMin, xMax, axis.getLabelCount(), axis);
        }
        applyText(textPaint, axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float textY = top ? plot.top - dp(axis.getYOffset())
                : plot.bottom + dp(axis.getYOffset()) + textPaint.getTextSize();
        for (float v : positions) {
            float x = toX(v);
            if (x < plot.left - 1 || x > plot.right + 1) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                shapePaint.setColor(Color.LTGRAY);
                canvas.drawLine(x, plot.top, x, plot.bottom, shapePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(v), x, textY, textPaint);
            }
        }
    }

    /** Draws a value text centred at (x, y) with the data set's value settings. */
    protected void drawValueText(Canvas canvas, IDataSet<?> set, String text, float x, float y) {
        applyText(textPaint, set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface());
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    protected void collectLegendItems(List<Integer> colors, List<String> labels) {
        T data = getData();
        if (data == null) {
            return;
        }
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                colors.add(set.getColor());
                labels.add(set.getLabel());
            }
        }
    }
}
