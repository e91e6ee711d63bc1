/*
 * Reads and writes font preferences through Prefs under MyConstants keys. When nothing is stored,
 * the size defaults to 5 and the type to AppFont.WebFont1.
 */
package com.torrador.usaimi.utils;

import com.zenvitor.utilities.AppFont;
import com.zenvitor.utilities.Prefs;

public class MyAppSettings {
    public static int getFontSize() {
        return Prefs.getInt(MyConstants.FontSizeKey, MyConstants.FontSizeDefaultProgress);

    }

    public static void saveFontType(String fontType) {
        Prefs.putString(MyConstants.FontTypeKey, fontType);

    }

    public static String getFontType() {
        return Prefs.getString(MyConstants.FontTypeKey, AppFont.WebFont1);

    }

}
