package com.zenvitor.utilities.regexp;

/**
 * Finds the matches of a Pattern in one input and builds a replaced copy of it, with the same
 * rules as java.util.regex.Matcher ($n and \ are special in replacement strings).
 */
public final class Matcher {

    private final java.util.regex.Matcher matcher;

    Matcher(java.util.regex.Matcher matcher) {
        this.matcher = matcher;
    }

    public boolean find() {
        return matcher.find();
    }

    /**
     * Group 0 is the whole match. Throws IllegalStateException when there is no current match.
     */
    public String group(int group) {
        return matcher.group(group);
    }

    /**
     * Appends the input from the end of the previous match up to this one, then the
     * replacement.
     */
    public Matcher appendReplacement(StringBuffer sb, String replacement) {
        matcher.appendReplacement(sb, replacement);
        return this;
    }

    /**
     * Appends the input after the last match.
     */
    public StringBuffer appendTail(StringBuffer sb) {
        return matcher.appendTail(sb);
    }
}
