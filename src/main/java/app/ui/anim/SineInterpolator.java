/*
 * Eases out by returning sin(input·π/2): 0 maps to 0, 1 maps to 1, and the rate slows near the
 * end.
 */
package app.ui.anim;

import android.view.animation.Interpolator;

/**
 * Sine interpolator.
 */
public class SineInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return sine(input);
    }

    public final float sine(float input) {
        return (float) Math.sin(input * Math.PI / 2.0);
    }
}
