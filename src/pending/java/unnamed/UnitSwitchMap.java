package unnamed;

public abstract class UnitSwitchMap {
    // Maps UnitType ordinals to switch case labels.
    public static final int[] switchMap;

    static {
        int[] map = new int[UnitType.values().length];
        try {
            // Ordinal 2 maps to case 1, and every other ordinal stays 0. NoSuchFieldError is
            // caught so the map still initializes.
            map[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        switchMap = map;
    }
}
