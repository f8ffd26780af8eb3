/*
 * Thin wrapper over android.util.Base64.
 */
package com.torlevia.xingdongxiazi.utils;

/**
 * Standard Base64 on one line, with no line breaks.
 */
public class Base64 {

    public static String encode(byte[] data) {
        // NO_WRAP drops the newline that the default flags insert every 76 characters.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
