// Local stand-in for the charting library's Description, written from this app's callers.
package com.github.mikephil.charting.components;

/** A short text drawn in the chart's bottom right corner while enabled. */
public class Description extends ComponentBase {

    private String text = "";

    public Description() {
        setTextSize(8f);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
