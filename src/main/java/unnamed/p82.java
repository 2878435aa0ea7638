package unnamed;

/**
 * String holder 5 of the tables (keys from needs_tram_rails on) under its short name, with the
 * short field names the screens read. A field's name is its place in the holder's alphabetical key
 * order (a..z, A..Z, a0.. ), as in ThemeStyles (holder 0, whose letters the screens also use). The
 * places used here are checked against what the screens show: the remaining row's label
 * (next_service) and the fourth loading option after full_load and full_load_any (no_loading).
 * Only the entries read are listed; O (a running vehicle with no stop to head for: no_stops) is
 * left out because the string files hold no line for that key's slice, and the holder's later keys
 * include entries no factory in the tree holds, so places past them are not known.
 */
public final class p82 {
    private p82() {
    }

    public static final TokenRef z = new TokenRef(new StringResourceFactory2((byte) 12)); // next_service
    public static final TokenRef G = new TokenRef(new StringResourceFactory2((byte) 21)); // no_loading
}
