/*
 * Built once when the class loads: a table with one slot per StateKind constant, where ordinals 3,
 * 4 and 5 hold labels 1, 2 and 3 and all other ordinals hold 0.
 */
package unnamed;

public abstract class EnumSwitchMaps {

    // Maps StateKind ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$StateKind;

    static {
        int[] ordinals = new int[StateKind.values().length];
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[5] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$StateKind = ordinals;
    }
}
