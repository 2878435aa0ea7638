package unnamed;

import java.nio.charset.Charset;

/**
 * The charset under the names the join code hashes passwords with; the same UTF-8 as every other
 * text the game turns into bytes, so host and client hash a password alike.
 */
public final class Encodings {
    public static final Charset DEFAULT_CHARSET = CharsetHolder.charset;
    public static final Charset UTF_8 = CharsetHolder.charset;

    private Encodings() {
    }
}
