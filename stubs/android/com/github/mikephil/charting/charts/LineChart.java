// Local stand-in for the charting library's LineChart view, written from this app's callers. It
// draws each data set as a plain line (or smooth curve for the bezier modes).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** A line chart. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return getData();
    }

    @Override
    protected float[] dataXRange() {
        LineData data = getData();
        return new float[] {data.getXMin(), data.getXMax()};
    }

    @Override
    protected float[] dataYRange() {
        LineData data = getData();
        float pad = (data.getYMax() - data.getYMin()) * 0.1f;
        return new float[] {data.getYMin() - pad, data.getYMax() + pad};
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        canvas.save();
        canvas.clipRect(plot);
        for (ILineDataSet set : getData().getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            Path path = new Path();
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toX(e.getX());
                float y = toY(e.getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(x, y);
                } else {
                    // Any mode other than STEPPED and LINEAR, CUBIC_BEZIER included, gets this
                    // curve with both control points at the horizontal midpoint, whereas the
                    // library bends CUBIC_BEZIER by its cubic intensity and the neighbouring
                    // points.
                    float midX = (prevX + x) / 2f;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill always runs down to the plot's bottom edge and takes the line colour,
                // whereas the library fills with the set's own fill colour down to the level its
                // fill formatter gives.
                fill.lineTo(toX(set.getEntryForIndex(n - 1).getX()), plot.bottom);
                fill.lineTo(toX(set.getEntryForIndex(0).getX()), plot.bottom);
                fill.close();
                shapePaint.setStyle(Paint.Style.FILL);
                shapePaint.setColor(set.getColor());
                shapePaint.setAlpha(85);
                canvas.drawPath(fill, shapePaint);
                shapePaint.setAlpha(255);
            }
            shapePaint.setStyle(Paint.Style.STROKE);
            shapePaint.setStrokeWidth(dp(set.getLineWidth()));
            shapePaint.setColor(set.getColor());
            canvas.drawPath(path, shapePaint);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toX(e.getX());
                float y = toY(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    shapePaint.setStyle(Paint.Style.FILL);
                    shapePaint.setColor(set.getColor(i));
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), shapePaint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, set, set.getValueFormatter().getPointLabel(e), x, y - dp(6f));
                }
            }
        }
        canvas.restore();
    }
}
