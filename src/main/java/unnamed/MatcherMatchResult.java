package unnamed;

import java.util.regex.Matcher;

/**
 * A regex match under the name PatternWrapper creates it by: the matcher positioned on the match
 * and the input it searched, as MatchResult.
 */
public final class MatcherMatchResult extends MatchResult {
    public MatcherMatchResult(Matcher matcher, CharSequence input) {
        super(matcher, input);
    }
}
