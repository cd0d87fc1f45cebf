/*
 * Holds long constants built from 1000: a and b are 1000, c 10000, d 45000.
 */
package com.microsoft.clarity.a;

import kotlin.math.MathKt;

public abstract class H_2 {
    public static final long a = MathKt.roundToLong(((float) 1) * 1000);
    public static final long b = a;
    public static final long c = b * ((long) 10);
    public static final long d = b * ((long) 45);

}
