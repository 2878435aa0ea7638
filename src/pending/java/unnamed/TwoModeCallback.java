/*
 * Composable callback whose constructor fixes its mode. The modifier constructor sets mode 0,
 * which renders the modifier through ModifierContent. The list constructor sets mode 1, which
 * renders the list with ScoreComponentsKt.ChipGrid. Both keep only the low byte of their int
 * argument in flags.
 */
package unnamed;

import java.util.List;

public final class TwoModeCallback implements ComposableLambda2 {
    public final byte mode;
    public final Object target;
    public final byte flags;

    /**
     * i2 is not stored; only i's low byte becomes flags.
     */
    public TwoModeCallback(int i, int i2, List list) {
        this.mode = 1;
        this.target = list;
        this.flags = (byte) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                UiModifier modifier = (UiModifier) this.target;
                Composer composer = (Composer) obj;
                // flags | 1 sets bit 0 before spreading. For example, flags 4 becomes 5.
                ModifierContent.render(modifier, composer, AppHelpers.spreadBits(this.flags | 1));
                break;
            default:
                List list = (List) this.target;
                Composer composer2 = (Composer) obj;
                int spreadFlags = AppHelpers.spreadBits(1);
                // In this mode flags goes to ChipGrid as its second argument, and the change mask
                // is spreadBits(1).
                ScoreComponentsKt.ChipGrid(list, this.flags, composer2, spreadFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    public TwoModeCallback(UiModifier modifier, int i) {
        this.mode = 0;
        this.target = modifier;
        this.flags = (byte) i;
    }
}
