// Local stand-in for the charting library's BarChart view, written from this app's callers. It
// draws each entry as a plain rectangle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** A bar chart. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** true draws the value texts above the bars, false inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    private float halfBar() {
        return getData() == null ? 0.425f : getData().getBarWidth() / 2f;
    }

    @Override
    protected float[] dataXRange() {
        BarData data = getData();
        // Always widens the range by half a bar on each side; the library's BarChart does this
        // only after setFitBars(true).
        return new float[] {data.getXMin() - halfBar(), data.getXMax() + halfBar()};
    }

    @Override
    protected float[] dataYRange() {
        BarData data = getData();
        float min = Math.min(0f, data.getYMin());
        float max = Math.max(0f, data.getYMax());
        // Room for the value texts beyond the longest bars.
        float space = (max - min) * 0.1f;
        return new float[] {min < 0f ? min - space : min, max > 0f ? max + space : max};
    }

    @Override
    protected float[] xLabelPositions() {
        // Labels each distinct entry x; the library instead places X labels from the axis' label
        // count and granularity.
        List<Float> xs = new ArrayList<>();
        for (IBarDataSet set : getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                if (!xs.contains(x)) {
                    xs.add(x);
                }
            }
        }
        float[] out = new float[xs.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = xs.get(i);
        }
        return out;
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        float half = halfBar();
        float base = toY(Math.max(yMin, Math.min(yMax, 0f)));
        for (IBarDataSet set : getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toX(e.getX() - half);
                float right = toX(e.getX() + half);
                float top = toY(Math.max(yMin, Math.min(yMax, e.getY())));
                shapePaint.setStyle(Paint.Style.FILL);
                shapePaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), shapePaint);
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter().getBarLabel(e);
                    float textSize = dp(set.getValueTextSize());
                    boolean up = e.getY() >= 0;
                    float y;
                    if (mDrawValueAboveBar) {
                        y = up ? top - dp(3f) : top + textSize + dp(3f);
                    } else {
                        y = up ? top + textSize + dp(3f) : top - dp(3f);
                    }
                    drawValueText(canvas, set, text, (left + right) / 2f, y);
                }
            }
        }
    }
}
