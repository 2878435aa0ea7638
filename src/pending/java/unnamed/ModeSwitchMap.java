/*
 * Maps the ThreeStateMode ordinals 0, 1 and 2 to the case numbers 1, 2 and 3 for switches over
 * that enum; the array is sized by values().length, and each store is wrapped in its own
 * NoSuchFieldError catch.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ThreeStateMode;

    static {
        int[] map = new int[ThreeStateMode.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ThreeStateMode = map;
    }
}
