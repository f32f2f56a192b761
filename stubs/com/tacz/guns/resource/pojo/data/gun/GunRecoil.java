// Stand-in for TaCZ's gun recoil: pitch and yaw key frames over time, turned into spline curves
// scaled by a modifier.
package com.tacz.guns.resource.pojo.data.gun;

import java.util.Arrays;

import org.apache.commons.math3.analysis.interpolation.SplineInterpolator;
import org.apache.commons.math3.analysis.polynomials.PolynomialSplineFunction;

public class GunRecoil {
    private final double[] times;
    private final double[] pitch;
    private final double[] yaw;

    /** At least three key frames, times rising. */
    public GunRecoil(double[] times, double[] pitch, double[] yaw) {
        this.times = times;
        this.pitch = pitch;
        this.yaw = yaw;
    }

    public PolynomialSplineFunction genPitchSplineFunction(float modifier) {
        return spline(pitch, modifier);
    }

    public PolynomialSplineFunction genYawSplineFunction(float modifier) {
        return spline(yaw, modifier);
    }

    private PolynomialSplineFunction spline(double[] values, float modifier) {
        return new SplineInterpolator().interpolate(times, Arrays.stream(values).map(value -> value * modifier).toArray());
    }
}
