package com.telmerex.util;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        // Only null and "" count as empty; whitespace does not.
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * Null becomes the empty string; any other value is returned as is.
     */
    public static String normalizeString(String value) {
        return value == null ? "" : value;
    }

    public static boolean stringEquals(String first, String second) {
        // Two nulls are equal, and null never equals a value.
        return first == null ? second == null : first.equals(second);
    }
}
