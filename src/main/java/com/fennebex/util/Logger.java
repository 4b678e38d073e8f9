package com.fennebex.util;

/**
 * Both methods discard their input, so nothing logged here is recorded.
 */
public class Logger {

    public static void logException(Exception e) {

        // Intentionally a no-op.
    }

    public static void logMessage(String message) {

        // Intentionally a no-op.
    }

}
