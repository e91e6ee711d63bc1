/*
 * Sets the app's resources to Arabic whatever the device locale. setAppLocale changes the given
 * context's resources and returns a configured context, while getLocaleString reads one string in
 * that language and leaves its context unchanged.
 */
package com.zenvitor.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app language: Arabic (nothing in the app chooses another).
 */
public class LanguageUtil {

    public static String getAppLanguage() {
        return "ar";
    }

    /**
     * Applies the language to the context's resources in place, and returns a context
     * configured for it (for attachBaseContext). Layout direction follows the language, so
     * Arabic lays out right to left.
     */
    @SuppressWarnings("deprecation")
    public static Context setAppLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Resources resources = context.getResources();
        // A copy is edited, so the live configuration changes only through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // This updates the resources in place, so code already holding them sees the new locale;
        // the context returned below is a separate object.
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
