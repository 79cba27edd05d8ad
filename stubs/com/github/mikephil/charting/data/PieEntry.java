package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (not served): only what the app calls.
 */
public class PieEntry extends Entry {
    public final String label;

    public PieEntry(float value, String label) {
        super(value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return getY();
    }
}
