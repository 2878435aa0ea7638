/*
 * Wraps a regular expression and rewrites every match in a string with text produced by a selector
 * command. The String constructor sets kind 1 and stores a compiled Pattern in source. The
 * no-argument constructor sets kind 0 and leaves source unset. toString prints source as a value
 * for kind 0 and the pattern text otherwise. replaceMatches needs source to hold a Pattern.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternWrapper
implements Serializable {
    public final byte kind;
    public Object source;

    public PatternWrapper(String string) {
        this.kind = 1;
        Pattern pattern = Pattern.compile(string);
        this.source = pattern;
    }

    public String replaceMatches(String string, Command selector) {
        Matcher matcher = ((Pattern) this.source).matcher(string);
        MatcherMatchResult match;
        if (!matcher.find(0)) {
            match = null;
        } else {
            match = new MatcherMatchResult(matcher, string);
        }
        // With no match at all, the input comes back unchanged as a string.
        if (match == null) return string.toString();
        int length = string.length();
        StringBuilder stringBuilder = new StringBuilder(length);
        int lastStart = 0;
        do {
            Matcher current = match.matcher;
            stringBuilder.append(string, lastStart, IntRangeFactory.until(current.start(), current.end()).first);
            // The selector receives the current match result and must return a CharSequence.
            stringBuilder.append((CharSequence) selector.invoke(match));
            lastStart = IntRangeFactory.until(current.start(), current.end()).last + 1;
            CharSequence input = match.input;
            // an empty match advances by one so the search does not repeat it
            int nextIndex = current.end() + (current.end() == current.start() ? 1 : 0);
            if (nextIndex <= input.length()) {
                Matcher nextMatcher = current.pattern().matcher(input);
                match = !nextMatcher.find(nextIndex) ? null : new MatcherMatchResult(nextMatcher, input);
            } else {
                match = null;
            }
        } while (lastStart < length && match != null);
        // Text after the last match is copied as is.
        if (lastStart < length) {
            stringBuilder.append(string, lastStart, length);
        }
        return stringBuilder.toString();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return String.valueOf(this.source);
            default:
                return ((Pattern) this.source).toString();
        }
    }

    public PatternWrapper() {
        this.kind = 0;
    }
}
