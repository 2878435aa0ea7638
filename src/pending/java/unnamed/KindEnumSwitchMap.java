/*
 * Builds a table sized to Kind's constants in which slot 2 maps to 1 and every other slot stays 0.
 */
package unnamed;

public abstract class KindEnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$Kind;

    static {
        int[] map = new int[Kind.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Kind = map;
    }
}
