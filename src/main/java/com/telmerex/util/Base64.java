/*
 * Encodes bytes as padded Base64, without line breaks, using the JDK's basic encoder.
 */
package com.telmerex.util;

public class Base64 {

    private Base64() {
    }

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
