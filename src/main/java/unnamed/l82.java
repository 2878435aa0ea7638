package unnamed;

/**
 * String holder 4 of the tables (keys from load on) under its short name, with the short field
 * names the screens read. A field's name is its place in the holder's alphabetical key order (a..z,
 * A..Z, a0.. ), as in ThemeStyles (holder 0, whose letters the screens also use); the places used
 * here are checked against what the screens show (for example the order conditions, the vehicle
 * states by vehicle kind, the stop options). Only the entries read are listed.
 */
public final class l82 {
    private l82() {
    }

    public static final TokenRef b = new TokenRef(new StringResourceProvider2((byte) 19)); // load_as_usual
    public static final TokenRef R = new TokenRef(new ComposeStringSource((byte) 16)); // move_down
    public static final TokenRef S = new TokenRef(new ComposeStringSource((byte) 17)); // move_up
}
