/*
 * Builds a nonce by removing the four dashes from a random UUID string.
 */
package com.ljl.bmh.utils;

import java.util.UUID;

/**
 * Helpers for signed SDK requests.
 */
public class SignUtil {

    /**
     * A fresh random nonce: 32 hex characters.
     */
    public static String nonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
