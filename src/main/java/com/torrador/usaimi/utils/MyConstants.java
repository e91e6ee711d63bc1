/*
 * Shared keys, codes and web-page text fragments used across the app. They cover preference and
 * bundle keys, audio/video/mixed type codes, event names, and colours and URLs for web views. Most
 * fields are non-final statics, so other code can reassign them at run time. WebHtmlInitTag is
 * assembled from several of the fields declared above it.
 */
package com.torrador.usaimi.utils;

import com.zenvitor.utilities.AppFont;

public class MyConstants {

    public static final String FontTypeKey = "FontTypeKey";
    public static final String FontSizeKey = "FontSizeKey";

    /**
     * This is the stored default for the font-size preference read by MyAppSettings.getFontSize.
     */
    public static final int FontSizeDefaultProgress = 5;
    /**
     * This value is kept apart from the default and is not added to it in this class.
     */
    public static final int FontSizeAddTablet = 2;
    /**
     * Closes the font, paragraph, div, body and html elements that WebHtmlInitTag opens, so the
     * two strings wrap item text between them.
     */
    public static final String WebHtmlEndTag = "</font></p></div></body></html>";

    public static final String DOWNLOAD_FILE_NAME_SEPARATOR = " - ";
    public static final String PATH_SEPARATOR = "/";
    /**
     * Contains the literal token LAST_LINE_TEXT_ALIGN in place of a value for text-align-last.
     */
    public static String HTML_P_STYLE = " style=' text-align: justify ;  text-align-last: LAST_LINE_TEXT_ALIGN ; '";
    public static String SourceAudioCategoryKey = "SourceAudioCategoryKey";
    public static String SourceVideoCategoryKey = "SourceVideoCategoryKey";
    public static String SourceMediaCategoryKey = "SourceMediaCategoryKey";
    public static String SourceMediaFirstCategoryKey = "SourceMediaFirstCategoryKey";
    public static String SourceNameKey = "SourceNameKey";
    public static String SourcePathKey = "SourcePathKey";
    public static String SourcePathTxt = " > ";
    public static String SEARCH_WORD_KEY = "SEARCH_WORD_KEY";
    public static String SheikhSite = "https://site.example/";
    public static String AboutDaem = SheikhSite;
    public static String TwitterAccount = "https://twitter.com/ExampleAccount";
    public static String SourceListTypeKey = "SourceListTypeKey";
    public static String Items_Ids_List_Key = "Items_Ids_List_Key";
    public static String Items_Types_List_Key = "Items_Types_List_Key";
    public static String Item_Details_Id_Key = "Item_Details_Id_Key";
    public static String Item_Details_MAIN_CATEGORY_Id_Key = "Item_Details_MAIN_CATEGORY_Id_Key";
    public static String SourceTypeKey = "SourceTypeKey";
    /**
     * These one-letter codes are the values stored under SourceTypeKey, as opposed to the numeric
     * display types below.
     */
    public static String AudioSourceTypeKey = "A";
    public static String MixedSourceTypeKey = "S";
    public static String VideoSourceTypeKey = "V";
    public static String OBJECT_Details_Key = "OBJECT_Details_Key";
    public static String AUDIO_Details_Key = "AUDIO_Details_Key";
    public static int AudioDisplayType = 1;
    public static int VideoDisplayType = 2;

    /**
     * web color font
     */
    public static String ItemsPagerStopVideoPlayerEvent = "ItemsPagerStopVideoPlayerEvent";
    /**
     * This is the name under which a JavaScript interface object is registered with the web view.
     */
    public static String WebViewJavaScriptInterfaceName = "jsinterface";
    public static String WebFontSize = "WebFontSize";
    public static String WebFontType = "WebFontType";
    public static String WebFontColor = "WebFontColor";
    public static String WebViewDefaultFontColor = "#3e3e3e";
    public static String WebViewDefaultSearchFontColor = "#222222";
    public static String WebViewSearchWordFontColorKey = "SearchWordFontColor";
    public static String WebViewSearchWordFontColor = "#f3154a";
    public static String AboutCompany = "file:///android_asset/Static_Pages/about_arabia.html";
    /**
     * Because HTML_P_STYLE and the WebFont fields are non-final, this string is computed once at
     * class initialisation from their values at that time. It works only because they are declared
     * above it. It also keeps the literal token HTML_DIRECTION for the dir attribute.
     */
    public static final String WebHtmlInitTag = " <html dir='HTML_DIRECTION' >  <head><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=1; minimum-scale=1.0; charset= utf-8 ; '><link href='Stylesheet.css' type='text/css' rel='Stylesheet'/><style>   @font-face {font-family: " + MyConstants.WebFontType + ";src: url('file:///android_asset/" + AppFont.WebFont1 + "') ; line-height:200%;  }  </style> </head> <body><div ><p " + MyConstants.HTML_P_STYLE + " > <font  size='" + MyConstants.WebFontSize + "' face='" + MyConstants.WebFontType + "' color='" + MyConstants.WebFontColor + "' > ";

    /**
     * Reads the base URL from a JVM system property, falling back to the built-in address when the
     * property is unset.
     */
    public static String SoundBaseUrl = System.getProperty("usaimi.sound.base.url", "https://media.example/sound/");

    public static String FavoriteDeleteEvent = "FavoriteDeleteEvent";

    public static String FavoriteDeleteUiEvent = "FavoriteDeleteUiEvent";

    public static String NoteUpdateEvent = "NoteUpdateEvent";

    public static String NoteDeleteEvent = "NoteDeleteEvent";

    public static String SQLITE_DB_EXTENSION = ".db";

}
