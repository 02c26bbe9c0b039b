package unnamed;

import java.util.regex.Matcher;

/**
 * Kotlin's Regex find: searches input from the given index with the matcher.
 */
public final class MatcherSupport {

    private MatcherSupport() {
    }

    /**
     * Returns the first match at or after from, or null when there is none. The matcher must
     * have been made for input; the result keeps both, so RegexMatch.next() continues from it.
     */
    public static RegexMatch findMatch(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new RegexMatch(matcher, input);
    }
}
