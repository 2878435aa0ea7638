package unnamed;

/**
 * The first string holder (keys a_year to close) under its short name, with the short field names
 * the screens read: a field's name is its place in the holder's key order (a..z, A..Z, a0.. ), the
 * order in which ThemeStyles lists the same 95 entries. Each field is ThemeStyles' own lazy entry.
 */
public final class u72 {
    private u72() {
    }

    public static final TokenRef d = ThemeStyles.factoryString22; // add_condition
    public static final TokenRef h = ThemeStyles.factoryThreeString11; // add_stops
    public static final TokenRef k = ThemeStyles.factoryString13; // age
    public static final TokenRef s = ThemeStyles.providerString6; // at_station
    public static final TokenRef v = ThemeStyles.factoryString6; // autorenew
    public static final TokenRef T = ThemeStyles.groupAString6; // broken_down
    public static final TokenRef E0 = ThemeStyles.factoryThreeString20; // charge
}
