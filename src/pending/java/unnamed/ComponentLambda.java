/*
 * Forwards stored arguments to an icon-chip renderer whenever the composer invokes it. The id,
 * fixed by which constructor ran, picks between two renderers. Before forwarding, each call sets
 * bit 0 of the stored changed flags and passes the result through composeKey. The composer's own
 * changed argument is ignored.
 */
package unnamed;

public final class ComponentLambda implements ComposeFunction {
    public final byte id;
    public final int $changed;
    public final boolean $enabled;
    public final float $interactionContentDescription;
    public final ContentSlot3 $modifier;
    public final Series $style;
    public final String $text;
    public final boolean $visible;
    public final byte $inject;

    /**
     * This constructor sets id 1, and so routes to the default branch. It differs from the other
     * constructor only in taking the boolean before the float.
     */
    public ComponentLambda(Series style, String text, boolean visible, float interactionContentDescription, boolean enabled, ContentSlot3 modifier, int changed, int inject) {
        this.id = 1;
        this.$style = style;
        this.$text = text;
        this.$visible = visible;
        this.$interactionContentDescription = interactionContentDescription;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$changed = changed;
        // Narrowing keeps only the low byte, so 300 is stored as 44.
        this.$inject = (byte) inject;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        byte b = this.id;
        UnitValue unitValue = UnitValue.INSTANCE;
        int changed = this.$changed;
        switch (b) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    // Setting bit 0 turns a stored 6 into 7 before composeKey sees it.
                    int updatedChanged = ComposerUtil.composeKey(changed | 1);
                    DurationFormatKt.renderIconChip(this.$interactionContentDescription, updatedChanged, this.$inject, this.$modifier, composer, this.$style, this.$text, this.$visible, this.$enabled);
                    return unitValue;
                }
            // Every id other than 0 lands here, including the 1 set by the first constructor.
            default:
                {
                    Composer composer2 = (Composer) composerValue;
                    int updatedChanged2 = ComposerUtil.composeKey(changed | 1);
                    GoRules.renderIconChip(this.$interactionContentDescription, updatedChanged2, this.$inject, this.$modifier, composer2, this.$style, this.$text, this.$visible, this.$enabled);
                    return unitValue;
                }
        }
    }

    /**
     * This constructor takes the float before the boolean and sets id 0, the first branch.
     */
    public ComponentLambda(Series style, String text, float interactionContentDescription, boolean visible, boolean enabled, ContentSlot3 modifier, int changed, int inject) {
        this.id = 0;
        this.$style = style;
        this.$text = text;
        this.$interactionContentDescription = interactionContentDescription;
        this.$visible = visible;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$inject = (byte) inject;
    }
}
