/*
 * Holds the arguments of one BoardOverlay.IndustryChip call in final fields and, when invoked with
 * a composer, calls IndustryChip again with those same values. The second invoke argument is
 * ignored, and only the stored changed bits, with bit 0 set, go to
 * ComposerUtil.updateChangedFlags.
 */
package unnamed;

/**
 * Replays a IndustryChip call with its arguments.
 */
public final class IndustryChipRecompose implements ComposeFunction {
    public final GameMap map;
    public final Anchor anchor;
    public final int imgSide;
    public final int imgW;
    public final ContentSlot3 spr;
    public final UiModifier context;
    public final int changed;

    public IndustryChipRecompose(GameMap map, Anchor anchor, int imgSide, int imgW, ContentSlot3 spr, UiModifier context,
            int changed) {
        this.map = map;
        this.anchor = anchor;
        this.imgSide = imgSide;
        this.imgW = imgW;
        this.spr = spr;
        this.context = context;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The first argument must be a Composer or the cast fails. Example: a stored changed of 6
        // is sent as 7.
        BoardOverlay.IndustryChip(this.map, this.anchor, this.imgSide, this.imgW, this.spr, this.context, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
