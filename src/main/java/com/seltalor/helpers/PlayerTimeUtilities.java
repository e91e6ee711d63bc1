/*
 * Formats player positions as clock strings and converts between seek-bar percentages and
 * milliseconds for ISoundService's seek listener and update task.
 */
package com.seltalor.helpers;

public class PlayerTimeUtilities {

    // Convert seconds into Hours, Minutes and Seconds
    public String secondsToTimer(int sec) {
        // The multiplication is done in int, so inputs above about 2,147,483 seconds overflow;
        // 3725 gives 1 hour, 2 minutes and 5 seconds, which formats as "1:02:05".
        int milliSeconds = sec * 1000;
        String finalTimerString = "";
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0) {
            finalTimerString = hours + (minutes < 10 ? ":0" : ":");
        }
        if (seconds < 10) {
            finalTimerString += minutes + ":0" + seconds;
        } else {
            finalTimerString += minutes + ":" + seconds;
        }
        return finalTimerString;
    }

    public String milliSecondsToTimer(long milliSeconds) {
        String finalTimerString = "";
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Hours appear only when they are nonzero, and minutes are then padded to two digits;
        // without hours, minutes are unpadded, so 65000 ms gives "1:05".
        if (hours > 0) {
            finalTimerString = hours + (minutes < 10 ? ":0" : ":");
        }
        if (seconds < 10) {
            finalTimerString += minutes + ":0" + seconds;
        } else {
            finalTimerString += minutes + ":" + seconds;
        }
        return finalTimerString;
    }

    // progress is int from 0 to 100
    public int progressToTimer(int progress, long totalDuration) {
        int currentDuration;
        // Works in whole seconds: progress 25 of a 200500 ms duration uses 200 s, takes 25% to get
        // 50 s, and returns 50000 ms.
        totalDuration = (int) (totalDuration / 1000);
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);
        return currentDuration * 1000;
    }

    // Function to get Progress percentage
    // progress is int from 0 to 100
    public int getProgressPercentage(long current, long total) {
        Double percentage = (double) 0;

        // Both values are truncated to whole seconds first, so 30500 of 120900 becomes 30/120,
        // which gives 25. A total under 1000 ms divides by zero in double arithmetic; intValue
        // turns the result into 0 when current is zero and Integer.MAX_VALUE otherwise.
        long currentSeconds = (int) (current / 1000);
        long totalDuration = (int) (total / 1000);

        // calculating percentage
        percentage = (((double) currentSeconds) / totalDuration) * 100;

        // return percentage
        return percentage.intValue();
    }
}
