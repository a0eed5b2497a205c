// Local stand-in for the charting library's ChartData, written from this app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart shows. Setters of value text apply to every data set. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> dataSets;
    private boolean highlightEnabled = true;

    public ChartData() {
        this.dataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    public void addDataSet(T dataSet) {
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
    }

    /** Number of entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Recomputes the data sets' ranges after their entries changed. */
    public void notifyDataChanged() {
        for (T set : dataSets) {
            set.calcMinMax();
        }
    }

    /**
     * Each of these four bounds is worked out anew from the sets' own bounds on every call,
     * whereas the library returns bounds cached at its last calcMinMax; sets without entries are
     * skipped, and data with no entries at all gives 0.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : dataSets) {
            set.setValueTypeface(typeface);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) {
            set.setDrawValues(enabled);
        }
    }
}
