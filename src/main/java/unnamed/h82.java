package unnamed;

/**
 * String holder 3 of the tables (keys from has_landing_aids on) under its short name, with the
 * short field names the screens read. A field's name is its place in the holder's alphabetical key
 * order (a..z, A..Z, a0.. ), as in ThemeStyles (holder 0, whose letters the screens also use); the
 * places used here are checked against what the screens show (for example the order conditions, the
 * vehicle states by vehicle kind, the stop options). Only the entries read are listed.
 */
public final class h82 {
    private h82() {
    }

    public static final TokenRef j = new TokenRef(new StringResourceProvider3((byte) 0)); // head_load
    public static final TokenRef l = new TokenRef(new StringResourceSource4((byte) 15)); // head_profit
    public static final TokenRef m = new TokenRef(new StringResourceSource4((byte) 26)); // head_running
    public static final TokenRef t = new TokenRef(new StringResourceProvider((byte) 24)); // heading_for
    public static final TokenRef A = new TokenRef(new StringResourceSource4((byte) 2)); // holding_over
    public static final TokenRef F = new TokenRef(new StringResourceSource4((byte) 9)); // iced_in
    public static final TokenRef G = new TokenRef(new StringResourceSource4((byte) 10)); // in_depot
    public static final TokenRef H = new TokenRef(new StringResourceSource4((byte) 11)); // in_garage
    public static final TokenRef I = new TokenRef(new StringResourceSource4((byte) 12)); // in_hangar
    public static final TokenRef J = new TokenRef(new StringResourceSource4((byte) 13)); // in_shipyard
    public static final TokenRef K = new TokenRef(new StringResourceSource4((byte) 14)); // in_the_ditch
    public static final TokenRef s0 = new TokenRef(new StringResourceSelector((byte) 26)); // kmh
    public static final TokenRef t0 = new TokenRef(new StringResourceSelector((byte) 27)); // kmh_dual
    public static final TokenRef u0 = new TokenRef(new StringResourceSelector((byte) 28)); // landing_at
    public static final TokenRef y0 = new TokenRef(new StringResourceProvider2((byte) 3)); // last_year
    // The first flag selector's label for no load flag (StopOrderControls), beside full_load,
    // full_load_any and no_loading: load_as_usual. The string files keep that key in holder 4 (l82.b),
    // so it is read from there.
    public static final TokenRef L0 = l82.b; // load_as_usual
}
