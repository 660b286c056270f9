// Stand-in for the JD open API SDK's StringUtil (outside code, which no registry serves); only isEmpty, which this project's callers use.
package com.jd.open.api.sdk.internal.util;

public final class StringUtil {

    private StringUtil() {
    }

    /** true for null and for empty text */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
