package unnamed;

/**
 * String holder 2 of the tables (keys from edit_formation on) under its short name, with the short
 * field names the screens read. A field's name is its place in the holder's alphabetical key order
 * (a..z, A..Z, a0.. ), as in ThemeStyles (holder 0, whose letters the screens also use); the places
 * used here are checked against what the screens show (for example the order conditions, the
 * vehicle states by vehicle kind, the stop options). Only the entries read are listed.
 */
public final class c82 {
    private c82() {
    }

    public static final TokenRef d = new TokenRef(new StringResourceProvider8((byte) 10)); // energy_charging
    public static final TokenRef e = new TokenRef(new StringResourceProvider8((byte) 22)); // energy_flat
    public static final TokenRef f = new TokenRef(new StringResourceSource((byte) 4)); // energy_refuelling
    public static final TokenRef g = new TokenRef(new StringResourceSource((byte) 16)); // energy_tiles
    public static final TokenRef Z = new TokenRef(new StringResourceProvider8((byte) 25)); // full_load
    public static final TokenRef a0 = new TokenRef(new StringResourceProvider8((byte) 26)); // full_load_any
    public static final TokenRef m0 = new TokenRef(new StringResourceSource((byte) 11)); // go_via
    public static final TokenRef B0 = new TokenRef(new StringResourceSource((byte) 28)); // going_for_service
    public static final TokenRef C0 = new TokenRef(new StringResourceSource((byte) 29)); // going_to_depot
    public static final TokenRef D0 = new TokenRef(new StringResourceProvider((byte) 0)); // going_to_garage
    public static final TokenRef E0 = new TokenRef(new StringResourceProvider((byte) 2)); // going_to_hangar
    public static final TokenRef F0 = new TokenRef(new StringResourceProvider((byte) 3)); // going_to_shipyard
    public static final TokenRef I0 = new TokenRef(new StringResourceProvider((byte) 6)); // grounded_snow
    public static final TokenRef J0 = new TokenRef(new StringResourceProvider((byte) 7)); // grounded_wind
}
