// Local stand-in for the charting library's AxisBase, written from this app's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Settings shared by the X and Y axes. */
public abstract class AxisBase extends ComponentBase {

    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels = false;
    private int labelCount = 6;
    private boolean forceLabels = false;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private boolean customAxisMin = false;
    private boolean customAxisMax = false;
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;

    public ValueFormatter getValueFormatter() {
        return valueFormatter == null ? DEFAULT_FORMATTER : valueFormatter;
    }

    /** A null formatter brings back the default one. */
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Number of labels, kept between 2 and 25. */
    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, Math.min(25, count));
        this.forceLabels = false;
    }

    /** As setLabelCount(int); force spreads exactly that many labels over the axis. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        this.forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Smallest step between two labels; also turns granularity on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the lower end of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        this.customAxisMin = true;
        this.axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fixes the upper end of the axis instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        this.customAxisMax = true;
        this.axisMaximum = max;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    public void resetAxisMinimum() {
        this.customAxisMin = false;
    }

    public void resetAxisMaximum() {
        this.customAxisMax = false;
    }

    /** The label text for value, through the formatter. */
    public String getFormattedLabel(float value) {
        return getValueFormatter().getAxisLabel(value, this);
    }
}
