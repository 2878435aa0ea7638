package unnamed;

import java.util.Random;

/**
 * A tap on the new-game screen's map preview (ToolbarContent2, kind 1): another seed, so another
 * map is made and previewed.
 */
public final class LabelAction implements ContentSlot3 {
    private static final Random SEEDS = new Random();

    public final Label label;
    public final byte kind;

    public LabelAction(Label label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.label.setLong(SEEDS.nextLong());
        return UnitValue.INSTANCE;
    }
}
