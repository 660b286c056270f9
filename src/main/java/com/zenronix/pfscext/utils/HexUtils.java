/*
 * Converts bytes to hexadecimal characters, two per byte with the high nibble first, and back
 * again, rejecting odd-length input or non-hex characters with IllegalArgumentException.
 */
package com.zenronix.pfscext.utils;

/**
 * @apiNote 十六进制编解码
 */
public class HexUtils {

    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] DIGITS_UPPER = "0123456789ABCDEF".toCharArray();

    private HexUtils() {
    }

    public static char[] encodeHex(byte[] data, boolean toLowerCase) {
        char[] digits = toLowerCase ? DIGITS_LOWER : DIGITS_UPPER;
        char[] out = new char[data.length << 1];
        for (int i = 0, j = 0; i < data.length; i++) {
            // Masking before the unsigned shift keeps negative bytes in range: byte -1 becomes
            // 0xFFFFFFFF, masked to 0xF0, shifted to 15, and the low nibble is also 15, giving
            // "ff".
            out[j++] = digits[(0xF0 & data[i]) >>> 4];
            out[j++] = digits[0x0F & data[i]];
        }
        return out;
    }

    public static byte[] decodeHex(char[] data) {
        if ((data.length & 0x01) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] out = new byte[data.length >> 1];
        for (int i = 0, j = 0; j < data.length; i++) {
            // Character.digit accepts both cases, so "aB" decodes to 0xAB; j is the input position
            // reported in the error message.
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }

    private static int toDigit(char ch, int index) {
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }
}
