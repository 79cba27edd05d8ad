package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart (not served): only what the app calls.
 */
public class Highlight {
    public final float x;
    public final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }
}
