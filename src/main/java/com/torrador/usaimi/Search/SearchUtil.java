/*
 * Highlights a search word inside display text by wrapping every word that contains it in a
 * colored HTML font tag. The search word is first turned into a regular expression that tolerates
 * diacritic marks after each letter and accepts variants of a few letters. Matches that already
 * contain markup fragments are left as they are, so existing tags are not broken.
 */
package com.torrador.usaimi.Search;

import com.torrador.usaimi.utils.MyConstants;
import com.torrador.usaimi.utils.WebUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUtil {

    /**
     * Returns null for null text and returns the text unchanged when coloring is off, when the
     * cleaned search word is empty, or when any exception occurs, because txt is only reassigned
     * after colorTxtSearch succeeds.
     */
    public static String reformatTxtSearch(String txt, boolean isNeedToColorSearchWordinMatch, String srchWord) {
        if (txt != null) {
            // check if is need to color search word in search match
            if (isNeedToColorSearchWordinMatch) {
                // reformat match content (remove spaces and color search word)
                try {
                    // A null search word throws here and is caught below, leaving the text
                    // uncolored.
                    srchWord = WebUtil.removeSpaces(srchWord.trim());

                    if (!srchWord.isEmpty()) {
                        String srchRegix = getSrchRegix(srchWord);
                        txt = colorTxtSearch(txt, srchRegix, srchWord);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            txt = null;
        }

        return txt;
    }

    private static String colorTxtSearch(String txt, String regEx, String srchWord) {
        String formattedStr = "";
        if (!srchWord.matches("\\d+")) {

            // The non-space runs on each side extend a match to the whole word around the search
            // word, so searching "book" in "notebooks" wraps all of "notebooks".
            Pattern shPattern = Pattern.compile("(\\S*|<|/>)" + regEx + "(\\S*|<|/>)", Pattern.CASE_INSENSITIVE);
            Matcher shMatcher = shPattern.matcher(txt);
            StringBuffer shStringBuffer = new StringBuffer();
            while (shMatcher.find()) {
                // quoteReplacement keeps any $ or backslash in the matched text literal in the
                // output.
                shMatcher.appendReplacement(shStringBuffer, Matcher.quoteReplacement(getSrchWordMatch(shMatcher)));
            }
            shMatcher.appendTail(shStringBuffer);

            formattedStr = shStringBuffer.toString();
        } else {
            Pattern shPattern = Pattern.compile("(\\S*|<|/>)" + regEx + "(\\S*|<|/>)", Pattern.CASE_INSENSITIVE);
            Matcher shMatcher = shPattern.matcher(txt);
            StringBuffer shStringBuffer = new StringBuffer();
            while (shMatcher.find()) {
                shMatcher.appendReplacement(shStringBuffer, Matcher.quoteReplacement(getSrchWordMatch(shMatcher)));
            }
            shMatcher.appendTail(shStringBuffer);
            formattedStr = shStringBuffer.toString();
        }
        return formattedStr;


    }

    // builds a pattern that ignores Arabic diacritics and letter variants
    private static String getSrchRegix(String srchWordTxt) {

        // Each character gets an optional run of marks after it, so "ab" becomes "a" + class + "*"
        // + "b" + class + "*" before the letter replacements below.
        char[] charArray = srchWordTxt.toCharArray();
        String srchRegix = "";
        for (int i = 0; i < charArray.length; i++) {
            srchRegix += charArray[i] + "[\u064e\u064b\u064f\u064c\u0650\u064d\u0652\u0651]*";
        }

        // Each replacement widens one letter into a character class of its variants; this runs
        // after the loop, so the mark classes built there are already in place.
        srchRegix = srchRegix.replaceAll("ا", "[أآإا]")
                .replaceAll("ء", "[ئءؤء]")
                .replaceAll("ي", "[ىي]")
                .replaceAll("ه", "[ةه]");
        return srchRegix;
    }

    private static String getSrchWordMatch(Matcher shMatcher) {

        // group(0) is the whole match, including the surrounding word characters.
        String result = shMatcher.group(0);
        // Any match touching one of these tag or attribute fragments is returned untouched, so a
        // match landing inside existing markup does not get a tag nested in it.
        if (!result.contains("<font") && !result.contains("font>") && !result.contains("<span") && !result.contains("span>")
                && !result.contains("face=") && !result.contains("class=") && !result.contains("style=") && !result.contains("color=")
                && !result.contains("<small") && !result.contains("small>") && !result.contains("<br") && !result.contains("br>")) {

            // For a match "word" this gives " <font  color='…' > word</font>", with the color
            // taken from a constant and a leading space.
            return " " + "<font  color='" + MyConstants.WebViewSearchWordFontColorKey + "' > " + result + "</font>";
        }
        return result;

    }
}
