// Local stand-in for the charting library's YAxis, written from this app's callers.
package com.github.mikephil.charting.components;

/** A vertical axis (left or right) of bar and line charts. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;
    private boolean drawZeroLine = false;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
        setXOffset(5f);
        setYOffset(0f);
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /** true fixes the axis minimum at 0; false lets the data decide it again. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            resetAxisMinimum();
        }
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }
}
