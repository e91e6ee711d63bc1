package com.zenvitor.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to one SharedPreferences file, chosen once with Prefs.Builder (in
 * Application.onCreate). Using it before build() throws IllegalStateException.
 */
public final class Prefs {

    private static SharedPreferences preferences;

    private Prefs() {
    }

    public static boolean isInitialized() {
        return preferences != null;
    }

    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            throw new IllegalStateException("Prefs is not initialized: call Prefs.Builder().build() first");
        }
        return preferences;
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Writes synchronously (commit), so the value is on disk when this returns.
     */
    public static boolean putBooleanNow(String key, boolean value) {
        return getPreferences().edit().putBoolean(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static final class Builder {
        private Context context;
        private int mode = Context.MODE_PRIVATE;
        private String prefsName;
        private boolean useDefaultSharedPreference = false;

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

        /**
         * True uses the app's default preferences file (packageName_preferences) and ignores the
         * name and mode.
         */
        public Builder setUseDefaultSharedPreference(boolean useDefaultSharedPreference) {
            this.useDefaultSharedPreference = useDefaultSharedPreference;
            return this;
        }

        public void build() {
            if (context == null) {
                throw new IllegalStateException("Prefs.Builder needs a context");
            }
            String name;
            int fileMode = mode;
            if (useDefaultSharedPreference) {
                name = context.getPackageName() + "_preferences";
                fileMode = Context.MODE_PRIVATE;
            } else if (prefsName == null || prefsName.isEmpty()) {
                name = context.getPackageName();
            } else {
                name = prefsName;
            }
            preferences = context.getApplicationContext() != null
                    ? context.getApplicationContext().getSharedPreferences(name, fileMode)
                    : context.getSharedPreferences(name, fileMode);
        }
    }
}
