package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart (not served): only what the app calls.
 */
public class ViewPortHandler {
}
