// Stand-in for TaCZ's camera recoil state: the curves of the last shot, its time and the rotations
// already applied. The camera that would play them is not rebuilt.
package com.tacz.guns.client.event;

import org.apache.commons.math3.analysis.polynomials.PolynomialSplineFunction;

public class CameraSetupEvent {
    public static PolynomialSplineFunction pitchSplineFunction;
    public static PolynomialSplineFunction yawSplineFunction;
    public static long shootTimeStamp = -1L;
    public static double xRotO;
    public static double yRotO;
}
