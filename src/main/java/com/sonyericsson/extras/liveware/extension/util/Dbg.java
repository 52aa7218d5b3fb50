package com.sonyericsson.extras.liveware.extension.util;

import android.util.Log;

/**
 * Logging for the extension, under one log tag.
 */
public final class Dbg {

    private static String sLogTag = "Extension";

    private Dbg() {
    }

    /**
     * Set the tag that all later log lines carry.
     * @param tag The log tag.
     */
    public static void setLogTag(final String tag) {
        sLogTag = tag;
    }

    public static void d(final String message) {
        Log.d(sLogTag, message);
    }

    public static void w(final String message) {
        Log.w(sLogTag, message);
    }

    public static void w(final String message, final Throwable throwable) {
        Log.w(sLogTag, message, throwable);
    }

    public static void e(final String message) {
        Log.e(sLogTag, message);
    }
}
