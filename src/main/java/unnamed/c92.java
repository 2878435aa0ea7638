package unnamed;

/**
 * String holder 8 of the tables (the last keys, from the tool_ keys on) under its short name, with
 * the short field names the screens read. A field's name is its place in the holder's alphabetical
 * key order (a..z, A..Z, a0.. ), as in ThemeStyles. The places used here are fixed by what the
 * screens show: the three unload options listed as Z, Y, Q (unload_as_usual, unload_all,
 * transfer, eight keys apart from transfer to unload_all as in the tables) and the vehicle's value
 * row (vehicle_value). Only the entries read are listed; later places hold keys no factory in the
 * tree names.
 */
public final class c92 {
    private c92() {
    }

    public static final TokenRef Q = new TokenRef(new ResourceStringSource((byte) 0)); // transfer
    public static final TokenRef Y = new TokenRef(new ResourceStringSource((byte) 10)); // unload_all
    public static final TokenRef Z = new TokenRef(new ResourceStringSource((byte) 11)); // unload_as_usual
    public static final TokenRef m0 = new TokenRef(new ResourceStringSource((byte) 27)); // vehicle_value
    // The wait counter's decrease and increase buttons (StopOrderControls): places the string files
    // don't reach, read by what the buttons do.
    public static final TokenRef q0 = new TokenRef(new ResourceStringSource((byte) 22)); // value_less
    public static final TokenRef r0 = new TokenRef(new ResourceStringSource((byte) 23)); // value_more
}
