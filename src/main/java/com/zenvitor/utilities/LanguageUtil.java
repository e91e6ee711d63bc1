package com.zenvitor.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app language, kept in Prefs under LANGUAGE_KEY; Arabic when none is saved.
 */
public class LanguageUtil {
    public static final String LANGUAGE_KEY = "AppLanguageKey";
    public static final String DEFAULT_LANGUAGE = "ar";

    /**
     * The saved language, or Arabic when none is saved or Prefs is not set up yet (as in
     * attachBaseContext before the application has built it).
     */
    public static String getAppLanguage() {
        if (!Prefs.isInitialized()) return DEFAULT_LANGUAGE;
        String language = Prefs.getString(LANGUAGE_KEY, DEFAULT_LANGUAGE);
        return (language == null || language.isEmpty()) ? DEFAULT_LANGUAGE : language;
    }

    /**
     * Applies the language to the context's resources in place, and returns a context
     * configured for it (for attachBaseContext). Layout direction follows the language, so
     * Arabic lays out right to left.
     */
    @SuppressWarnings("deprecation")
    public static Context setAppLocale(Context context, String language) {
        Locale locale = new Locale(language == null ? DEFAULT_LANGUAGE : language);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /**
     * The string in the app language, whatever locale the context itself has (a service's
     * context, for example).
     */
    public static String getLocaleString(Context context, int resId) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(getAppLanguage()));
        return context.createConfigurationContext(configuration).getString(resId);
    }
}
