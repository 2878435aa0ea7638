/*
 * Renders a Sheet's item list with a modifier supplied at call time, following the changed-flag
 * scheme of the composer it receives. invoke treats its three arguments as modifier, composer and
 * flags. It fills in the modifier's change bits when the caller left them open, then either calls
 * PageUiKt.ItemList or asks the composer to skip the group. Every variant runs the same steps.
 */
package unnamed;

public final class ComposeContentWrapper implements ContentFn3 {
    public final byte variant;
    public final Sheet sheet;

    public ComposeContentWrapper(Sheet sheet, byte b) {
        this.variant = b;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean z = false;
        Sheet sheet = this.sheet;
        s51 modifier = (s51) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        if (b == 0) {
            // getClass throws NullPointerException when the modifier is null, before the composer
            // is touched.
            modifier.getClass();
            // Mask 6 covers the modifier's change bits. When neither bit is set, the composer is
            // asked: 0 becomes 4 for a changed modifier and 2 for an unchanged one.
            if ((intValue & 6) == 0) {
                intValue |= composer.changedInstance(modifier) ? 4 : 2;
            }
            // Mask 19 yields 18 only when the 2 and 16 bits are set and the 1 bit is clear, and
            // only then is the second argument false. For example, 16 plus an unchanged modifier
            // gives 18, while 4 gives 4 and forces true.
            if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18 ? true : z)) {
                // ItemList takes the modifier as its second parameter, so shifting by three moves
                // its bits up one slot: 4 becomes 32 and 2 becomes 16. Mask 112 drops everything
                // else.
                PageUiKt.ItemList(sheet, modifier, composer, (intValue << 3) & 112);
            } else {
                composer.skipToGroupEnd();
            }
            return unitValue;
        } else if (b == 1) {
            modifier.getClass();
            if ((intValue & 6) == 0) {
                intValue |= composer.changedInstance(modifier) ? 4 : 2;
            }
            if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18 ? true : z)) {
                PageUiKt.ItemList(sheet, modifier, composer, (intValue << 3) & 112);
            } else {
                composer.skipToGroupEnd();
            }
            return unitValue;
        } else if (b != 2) {
            modifier.getClass();
            if ((intValue & 6) == 0) {
                intValue |= composer.changedInstance(modifier) ? 4 : 2;
            }
            if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18 ? true : z)) {
                PageUiKt.ItemList(sheet, modifier, composer, (intValue << 3) & 112);
            } else {
                composer.skipToGroupEnd();
            }
            return unitValue;
        } else {
            modifier.getClass();
            if ((intValue & 6) == 0) {
                intValue |= composer.changedInstance(modifier) ? 4 : 2;
            }
            if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18 ? true : z)) {
                PageUiKt.ItemList(sheet, modifier, composer, (intValue << 3) & 112);
            } else {
                composer.skipToGroupEnd();
            }
            return unitValue;
        }
    }
}
