package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served): only what the app calls.
 */
public class ComponentBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
