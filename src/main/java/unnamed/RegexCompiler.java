/*
 * Wraps one compiled Pattern that every call reads and none changes. Each operation makes its own
 * Matcher, so calls on the same instance share no matching state. The constructors turn option
 * sets into Pattern flags. findAll and the transform form of replace walk the matches through
 * MatcherSupport.findMatch and RegexMatch.next.
 */
package unnamed;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.RegexOption;

/**
 * Kotlin's Regex over a compiled java.util.regex.Pattern; each match is a RegexMatch.
 */
public final class RegexCompiler {
    public final Pattern pattern;

    public RegexCompiler(String pattern) {
        this(pattern, 0);
    }

    public RegexCompiler(String pattern, int flags) {
        // The pattern is compiled once here; an invalid pattern throws PatternSyntaxException from
        // the constructor.
        this.pattern = Pattern.compile(pattern, flags);
    }

    /**
     * The options' flags are or-ed together. IGNORE_CASE also turns on Unicode case folding, as
     * in Kotlin.
     */
    public RegexCompiler(String pattern, Set<? extends RegexOption> options) {
        this(pattern, ensureUnicodeCase(flagsOf(options)));
    }

    private static int flagsOf(Set<? extends RegexOption> options) {
        int flags = 0;
        for (RegexOption option : options) {
            // Each RegexOption value is a Pattern flag bit; for example, IGNORE_CASE contributes
            // CASE_INSENSITIVE.
            flags |= option.getValue();
        }
        return flags;
    }

    public static int ensureUnicodeCase(int flags) {
        // Example: CASE_INSENSITIVE (2) becomes 2 | UNICODE_CASE (64) = 66. Flags without
        // case-insensitivity pass through unchanged.
        return (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags;
    }

    /**
     * All matches in input from the start, found lazily one after the other. An empty match
     * moves the next search on by one character (see RegexMatch.next).
     */
    public static Sequence findAll(RegexCompiler regex, CharSequence input) {
        // Every iteration of the sequence creates a fresh matcher, so the returned Sequence can be
        // walked more than once. It ends when findMatch or next returns null.
        return SequencesKt.generateSequence(
                (Function0<RegexMatch>) () -> MatcherSupport.findMatch(regex.pattern.matcher(input), 0, input),
                (Function1<RegexMatch, RegexMatch>) RegexMatch::next);
    }

    /**
     * Replaces every match with replacement, in which $n and \ keep their java.util.regex
     * meaning.
     */
    public String replace(CharSequence input, String replacement) {
        // Uses the replacement syntax of Matcher.replaceAll, so the caller must escape a literal
        // dollar sign or backslash.
        return pattern.matcher(input).replaceAll(replacement);
    }

    /**
     * Replaces every match with what transform returns for it (a CharSequence); the text between
     * matches is kept. Without a match the input comes back as a String.
     */
    public String replace(CharSequence input, Function1 transform) {
        // Returns early without building a StringBuilder when nothing matches.
        RegexMatch match = MatcherSupport.findMatch(pattern.matcher(input), 0, input);
        if (match == null) {
            return input.toString();
        }
        int lastStart = 0;
        int length = input.length();
        StringBuilder sb = new StringBuilder(length);
        do {
            Matcher found = match.matcher;
            // Copies the gap since the end of the previous match. Example: input abcab with
            // matches of b at 1 and 4 appends a, the transform, ca, then the transform again.
            sb.append(input, lastStart, found.start());
            sb.append((CharSequence) transform.invoke(match));
            lastStart = found.end();
            match = match.next();
        } while (lastStart < length && match != null);
        // Appends whatever follows the last match.
        if (lastStart < length) {
            sb.append(input, lastStart, length);
        }
        return sb.toString();
    }
}
