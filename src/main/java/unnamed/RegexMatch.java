/*
 * Wraps one regex match over its input and moves on to the next. value returns the matched text,
 * groupValues builds its list once and caches it, and next searches again from where this match
 * ended.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    public ReverseListIterable groupCache;

    public RegexMatch(Matcher matcher, CharSequence charSequence) {
        this.matcher = matcher;
        this.input = charSequence;
    }

    public final List groupValues() {
        if (groupCache == null) {
            groupCache = new ReverseListIterable(0, this);
        }
        ReverseListIterable reverseListIterable = groupCache;
        return reverseListIterable;
    }

    public final String value() {
        String group = matcher.group();
        return group;
    }

    /**
     * Returns null once the resume position passes the input end; for example, an empty match at
     * the end of "ab" resumes at 3, which is past length 2.
     */
    public final RegexMatch next() {
        Matcher matcher = this.matcher;
        // An empty match advances by one so the search cannot stall
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        if (end <= charSequence.length()) {
            return MatcherSupport.findMatch(matcher.pattern().matcher(charSequence), end, charSequence);
        }
        return null;
    }
}
