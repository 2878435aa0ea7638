package unnamed;

/**
 * String holder 7 of the tables (keys from send on) under its short name, with the short field
 * names the screens read. A field's name is its place in the holder's alphabetical key order (a..z,
 * A..Z, a0.. ), as in ThemeStyles (holder 0, whose letters the screens also use); the places used
 * here are checked against what the screens show (for example the order conditions, the vehicle
 * states by vehicle kind, the stop options). Only the entries read are listed.
 */
public final class y82 {
    private y82() {
    }

    public static final TokenRef c = new TokenRef(new StringResourceSupplier((byte) 6)); // service_due
    public static final TokenRef f = new TokenRef(new StringResourceFactory4((byte) 12)); // service_if_due
    public static final TokenRef n = new TokenRef(new StringResourceFactory4((byte) 6)); // servicing_off
    public static final TokenRef v = new TokenRef(new StringResourceSource3((byte) 26)); // show_on_map
    public static final TokenRef z = new TokenRef(new StringResourceSupplier((byte) 0)); // skip_if_nothing
    public static final TokenRef L = new TokenRef(new StringResourceSupplier((byte) 15)); // speed
    public static final TokenRef M = new TokenRef(new StringResourceSupplier((byte) 16)); // speed_curve
    public static final TokenRef Z = new TokenRef(new StringResourceFactory4((byte) 2)); // station_n
    public static final TokenRef c0 = new TokenRef(new StringResourceFactory4((byte) 5)); // stop_inside
    public static final TokenRef e0 = new TokenRef(new StringResourceFactory4((byte) 8)); // stopped
    public static final TokenRef f0 = new TokenRef(new StringResourceFactory4((byte) 9)); // storm_in_port
    public static final TokenRef k0 = new TokenRef(new StringResourceFactory4((byte) 15)); // taking_off
    public static final TokenRef l0 = new TokenRef(new StringResourceFactory4((byte) 16)); // tank
    public static final TokenRef p0 = new TokenRef(new StringResourceFactory4((byte) 21)); // taxiing
    public static final TokenRef s0 = new TokenRef(new StringResourceFactory4((byte) 25)); // the_books
    public static final TokenRef t0 = new TokenRef(new StringResourceFactory4((byte) 26)); // this_year
}
