package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (not served): only what the app calls.
 */
public class PieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public final List<PieEntry> entries;
    public final String label;
    public List<Integer> colors = new ArrayList<>();
    public boolean drawIcons = true;
    public ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    public int valueLineColor;
    public float sliceSpace;
    public float valueLinePart1Length;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The color of slice i; colors repeat when there are fewer colors than slices. */
    public int getColor(int i) {
        // An empty list gives a fixed color, where the library fails.
        return colors.isEmpty() ? 0xFF808080 : colors.get(i % colors.size());
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public void setValueLineColor(int color) {
        this.valueLineColor = color;
    }

    /**
     * Kept as given, where the library clamps to 0 to 20 dp.
     */
    public void setSliceSpace(float space) {
        this.sliceSpace = space;
    }

    public void setValueLinePart1Length(float length) {
        this.valueLinePart1Length = length;
    }
}
