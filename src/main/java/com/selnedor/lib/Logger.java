/*
 * Thin wrapper over android.util.Log with a tag and an on/off switch, both set from the app's own
 * info.
 */
package com.selnedor.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Logger
 */
public final class Logger {

    /**
     * Stays true with tag "SSA" until init runs; after init it reflects the FLAG_DEBUGGABLE bit.
     */
    public static boolean debugEnabled = true;

    public static String tag = "SSA";

    public static void init(Context context) {
        // Release builds clear this flag, which silences debug and error output alike.
        debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        tag = context.getApplicationInfo().packageName;
    }

    public static void debug(String message) {
        if (debugEnabled && message != null && message.length() > 0) {
            Log.d(tag, message);
        }
    }

    /**
     * Uses the caller's tag instead of the shared one and has no null or empty check on the
     * message.
     */
    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void error(String message) {
        if (debugEnabled && message != null && message.length() > 0) {
            Log.e(tag, message);
        }
    }
}
