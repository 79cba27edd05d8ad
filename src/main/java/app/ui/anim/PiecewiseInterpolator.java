/*
 * Maps an animation fraction through three equal thirds, each a quadratic Bézier curve whose end
 * point is the next curve's start, so the output rises continuously from 0 to 1.
 */
package app.ui.anim;

import android.view.animation.Interpolator;

/**
 * Piecewise interpolator
 */
public class PiecewiseInterpolator implements Interpolator {
    // Start, control and end point of the quadratic curve for each of the 3 stages
    public static final float[][] CONTROL_POINTS = {
            {0.0f, 0.01f, 0.37f},
            {0.37f, 0.72f, 0.888f},
            {0.888f, 0.9999f, 1.0f}
    };

    @Override
    public float getInterpolation(float input) {
        float fraction = input / (1.0f * 1);
        float scaledInput = fraction * CONTROL_POINTS.length;
        int stage = (int) Math.floor(scaledInput);
        // Input 1.0 would give stage 3, so it is clamped into the last stage, where stageFraction
        // becomes 1 and the result is exactly 1.0.
        if (stage >= CONTROL_POINTS.length) {
            stage = CONTROL_POINTS.length - 1;
        }
        float stageFraction = fraction - stage * (1 / (float) CONTROL_POINTS.length);
        stageFraction = stageFraction * CONTROL_POINTS.length;
        return (getInterpolationAtStage(stage, stageFraction) * 1) + 0f;
    }

    /**
     * Expanded Bézier form P0 + t(2(1-t)(P1-P0) + t(P2-P0)); input 0.5 gives stage 1, t 0.5, so
     * 0.37 + 0.5 × (0.35 + 0.259) ≈ 0.6745.
     */
    private float getInterpolationAtStage(int stage, float fraction) {
        final float a1 = (CONTROL_POINTS[stage][1] - CONTROL_POINTS[stage][0])
                * (2 * (1 - fraction));
        final float a2 = (CONTROL_POINTS[stage][2] - CONTROL_POINTS[stage][0])
                * fraction;
        return CONTROL_POINTS[stage][0] + (fraction * (a1 + a2));
    }
}
