package unnamed;

/**
 * String holder 1 of the tables (keys from close_to_players on) under its short name, with the
 * short field names the screens read. A field's name is its place in the holder's alphabetical key
 * order (a..z, A..Z, a0.. ), as in ThemeStyles (holder 0, whose letters the screens also use); the
 * places used here are checked against what the screens show (for example the order conditions, the
 * vehicle states by vehicle kind, the stop options). Only the entries read are listed.
 */
public final class y72 {
    private y72() {
    }

    public static final TokenRef w = new TokenRef(new StringResourceProvider4((byte) 12)); // cond_if_age
    public static final TokenRef x = new TokenRef(new StringResourceProvider4((byte) 13)); // cond_if_always
    public static final TokenRef y = new TokenRef(new StringResourceProvider4((byte) 14)); // cond_if_load
    public static final TokenRef z = new TokenRef(new StringResourceProvider4((byte) 15)); // cond_if_reliability
    public static final TokenRef A = new TokenRef(new StringResourceProvider4((byte) 16)); // cond_if_since_service
    public static final TokenRef B = new TokenRef(new StringResourceProvider4((byte) 17)); // cond_if_value
    public static final TokenRef H0 = new TokenRef(new ShapeProvider((byte) 28)); // depot
    public static final TokenRef J0 = new TokenRef(new StringResourceProvider6((byte) 0)); // depot_near
    public static final TokenRef O0 = new TokenRef(new StringResourceProvider6((byte) 7)); // done_adding
}
