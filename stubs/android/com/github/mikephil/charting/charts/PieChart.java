// Local stand-in for the charting library's PieChart view, written from this app's callers. It
// draws the slices as arcs, an optional hole with the centre text, and the value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/** A pie (or donut) chart. */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** true passes each slice's share in percent (0..100) to the value formatter. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    /** In dp. */
    public float getCenterTextSize() {
        return mCenterTextSize;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Radius of the hole in percent of the pie's radius. */
    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    /** Whether touch rotation is allowed (stored only: this stand-in does not rotate). */
    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected void collectLegendItems(List<Integer> colors, List<String> labels) {
        PieData data = getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                colors.add(set.getColor(i));
                labels.add(label);
            }
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        IPieDataSet set = getData().getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float radius = Math.min(content.width(), content.height()) / 2f - dp(2f);
        if (radius <= 0f) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;

        float angle = mRotationAngle;
        shapePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = Math.abs(set.getEntryForIndex(i).getValue());
            float sweep = total == 0f ? 0f : 360f * value / total;
            shapePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, shapePaint);
            angle += sweep;
        }
        // Only the opaque hole is drawn here, whereas the library by default also draws a
        // translucent ring just outside the hole, which this stub has no setting for.
        if (holeRadius > 0f) {
            shapePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, shapePaint);
        }

        // Value texts and entry labels halfway across each slice's ring.
        angle = mRotationAngle;
        float textRadius = (radius + holeRadius) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float value = Math.abs(entry.getValue());
            float sweep = total == 0f ? 0f : 360f * value / total;
            double mid = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) (textRadius * Math.cos(mid));
            float ty = cy + (float) (textRadius * Math.sin(mid));
            if (set.isDrawValuesEnabled() && sweep > 0f) {
                float shown = mUsePercentValues ? (total == 0f ? 0f : entry.getValue() / total * 100f) : entry.getValue();
                applyText(textPaint, set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface());
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getPieLabel(shown, entry), tx, ty, textPaint);
                ty += textPaint.getTextSize();
            }
            if (mDrawEntryLabels && entry.getLabel() != null && sweep > 0f) {
                // Entry labels here use a fixed 10dp size and no typeface, whereas the library's
                // default entry label size is 13dp and can be changed.
                applyText(textPaint, 10f, mEntryLabelColor, null);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(entry.getLabel(), tx, ty, textPaint);
            }
            angle += sweep;
        }

        if (mCenterText.length() > 0 && holeRadius > 0f) {
            applyText(textPaint, mCenterTextSize, mCenterTextColor, null);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The centre text is drawn as one line of plain text, so toString drops any spans and
            // line breaks are not laid out, whereas the library lays the centre text out over
            // several lines inside the hole.
            canvas.drawText(mCenterText.toString(), cx, cy + textPaint.getTextSize() / 3f, textPaint);
        }
    }
}
