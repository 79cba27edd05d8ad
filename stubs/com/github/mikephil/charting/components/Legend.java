package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served): only what the app calls.
 */
public class Legend extends ComponentBase {
}
