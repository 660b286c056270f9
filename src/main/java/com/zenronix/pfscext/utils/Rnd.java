package com.zenronix.pfscext.utils;

import org.apache.commons.lang3.RandomUtils;

public class Rnd {

    /**
     * Returns a random int between the two bounds, in either order; the lower bound is inclusive and the upper exclusive.
     */
    public static int rnd(int min, int max) {
        if (min == max) {
            return min;
        } else {
            int v = 0;
            // Swap first, since RandomUtils.nextInt rejects an upper bound below the lower.
            if (max < min) {
                v = min;
                min = max;
                max = v;
            }

            // A negative lower bound throws IllegalArgumentException.
            return RandomUtils.nextInt(min, max);
        }
    }

}
