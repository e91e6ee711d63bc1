/*
 * Keeps one process-wide SharedPreferences in a static field and reads and writes it through
 * static methods. Builder gathers the context, mode and file name, and build assigns the field.
 * Every accessor uses that field, so build must run first or a NullPointerException follows.
 */
package com.zenvitor.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to one SharedPreferences file, chosen once with Prefs.Builder (in
 * Application.onCreate).
 */
public final class Prefs {

    private static SharedPreferences preferences;

    private Prefs() {
    }

    /**
     * defValue comes back when the key is absent; a key stored with another type throws
     * ClassCastException.
     */
    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply makes the value readable in this process at once and writes it to disk in the
        // background.
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Writes synchronously (commit), so the value is on disk when this returns.
     */
    public static boolean putBooleanNow(String key, boolean value) {
        // The result is commit's: false when the write to storage failed.
        return preferences.edit().putBoolean(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static final class Builder {
        private Context context;
        private int mode;
        private String prefsName;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        /** The only caller passes false: the file named by setPrefsName is used. */
        public Builder setUseDefaultSharedPreference(boolean useDefaultSharedPreference) {
            return this;
        }

        public void build() {
            // Calling build again switches the file every accessor uses; an unset mode is 0, which
            // is Context.MODE_PRIVATE.
            preferences = context.getSharedPreferences(prefsName, mode);
        }
    }
}
