/*
 * Records which audio and video items have been viewed as boolean preferences, one key per item
 * made from a prefix plus the item id.
 */
package com.torrador.usaimi.utils;

import com.zenvitor.utilities.Prefs;

public class MyAppUserData {
    
    /**
     * The prefixes keep the two flags apart: "IS_AUDIO_VIEWED:7" and "IS_VIDEO_VIEWED:7" are
     * separate keys for id 7. An id that was never saved reads as false.
     */
    public static final String IS_AUDIO_VIEWED = "IS_AUDIO_VIEWED:";
    public static final String IS_VIDEO_VIEWED = "IS_VIDEO_VIEWED:";

    public static void saveAudioViewed(String audioId) {
        Prefs.putBooleanNow(IS_AUDIO_VIEWED + audioId, true);
    }

    public static boolean isAudioViewed(String audioId) {
        return Prefs.getBoolean(IS_AUDIO_VIEWED + audioId, false);
    }

    public static void saveVideoViewed(String videoId) {
        Prefs.putBooleanNow(IS_VIDEO_VIEWED + videoId, true);
    }

    public static boolean isVideoViewed(String videoId) {
        return Prefs.getBoolean(IS_VIDEO_VIEWED + videoId, false);
    }
}
