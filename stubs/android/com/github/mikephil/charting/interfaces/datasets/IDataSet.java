// Local stand-in for the charting library's IDataSet, written from this app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** A labelled list of entries with its colours and value text settings. */
public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    /** Recomputes what depends on the entries after they changed. */
    void calcMinMax();

    int getColor();

    /** The colour of entry index; the colours repeat when there are fewer colours than entries. */
    int getColor(int index);

    List<Integer> getColors();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    float getValueTextSize();

    void setValueTextSize(float size);

    int getValueTextColor();

    void setValueTextColor(int color);

    Typeface getValueTypeface();

    void setValueTypeface(Typeface typeface);
}
