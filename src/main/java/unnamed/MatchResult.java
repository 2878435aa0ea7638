/*
 * Pairs a regex Matcher with the input it scans. The group list is not set here, so it starts as
 * null.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public class MatchResult {
    public List group;
    public final Matcher matcher;
    public final CharSequence input;

    public MatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
