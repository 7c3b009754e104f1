/*
 * Wraps the app's default SharedPreferences behind simple getters and setters that tolerate a null
 * context. Each put commits straight away through a single shared editor.
 */
package com.selnedor.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences wrapper
 */
public final class Prefs {
    SharedPreferences preferences = null;
    SharedPreferences.Editor editor = null;
    Context context;

    /**
     * With a null context both fields stay null: getters then return their defaults and every put
     * silently does nothing.
     */
    public Prefs(Context context) {
        if (context != null) {
            this.context = context;
            // Prefs objects made from the same context all use the same default preferences file,
            // so values written by one are seen by the others.
            this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            this.editor = this.preferences.edit();
        }
    }

    public static String langKey = "SSA_LANG";

    public final int getInt(String key) {
        if (this.preferences != null) {
            // A missing key reads as 0, which the daily checks treat as a day that has not run
            // yet.
            return this.preferences.getInt(key, 0);
        } else {
            return 0;
        }
    }

    public final String getString(String key, String value) {
        if (this.preferences != null) {
            return this.preferences.getString(key, value);
        } else {
            return value;
        }
    }

    public final void putInt(String key, int value) {
        if (this.editor != null) {
            this.editor.putInt(key, value);
            // commit writes to disk synchronously, so each put blocks the calling thread until the
            // write finishes.
            this.editor.commit();
        }
    }

    public final void putLong(String key, long value) {
        if (this.editor != null) {
            this.editor.putLong(key, value);
            this.editor.commit();
        }
    }

    public final void putString(String key, String value) {
        if (this.editor != null) {
            this.editor.putString(key, value);
            this.editor.commit();
        }
    }

    /**
     * Returns a boxed Long; a missing key or null context gives 0.
     */
    public final Long getLong(String key) {
        if (this.preferences != null) {
            return this.preferences.getLong(key, 0L);
        } else {
            return 0L;
        }
    }

}
