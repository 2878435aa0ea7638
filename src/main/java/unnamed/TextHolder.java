package unnamed;

import java.util.regex.Pattern;

/**
 * Text under one name for two uses: a mutable text a callee writes for its caller (text), and a
 * compiled pattern that a whole input must match (matches).
 */
public final class TextHolder {
    public String text;
    public final Pattern pattern;

    public TextHolder() {
        this.pattern = null;
    }

    public TextHolder(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }

    @Override
    public String toString() {
        return pattern != null ? pattern.toString() : String.valueOf(text);
    }
}
