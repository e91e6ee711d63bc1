package com.zenvitor.utilities.regexp;

/**
 * A compiled regular expression with java.util.regex syntax and flags (2 is CASE_INSENSITIVE).
 * Diacritic and letter-variant tolerance is not done here: callers build it into the expression.
 */
public final class Pattern {

    private final java.util.regex.Pattern pattern;

    private Pattern(java.util.regex.Pattern pattern) {
        this.pattern = pattern;
    }

    /**
     * Throws java.util.regex.PatternSyntaxException for an invalid expression.
     */
    public static Pattern compile(String regex, int flags) {
        return new Pattern(java.util.regex.Pattern.compile(regex, flags));
    }

    public Matcher matcher(CharSequence input) {
        return new Matcher(pattern.matcher(input));
    }
}
