package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (not served): only what the app calls.
 */
public class Entry {
    public final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
