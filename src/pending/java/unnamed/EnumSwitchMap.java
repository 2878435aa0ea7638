package unnamed;

/**
 * Maps {@link StateKind} ordinals to switch case labels.
 */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$StateKind;

    static {
        int[] map = new int[StateKind.values().length];
        try {
            // Ordinal 2 maps to label 1. All other ordinals stay 0, which selects no case and so
            // takes the default branch.
            map[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$StateKind = map;
    }
}
