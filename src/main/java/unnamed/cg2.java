package unnamed;

/**
 * TextUnit's reader under the name the lowered screens use: c is the number of a packed unit
 * (the 14 of 14 sp).
 */
public abstract class cg2 {
    public static final float c(long unit) {
        return TextUnit.getRawValue(unit);
    }
}
