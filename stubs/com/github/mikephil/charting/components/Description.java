package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served): only what the app calls.
 */
public class Description extends ComponentBase {
}
