/*
 * Composable body that shows the stored text with Fill, in the colours' onSurfaceVariant and the
 * bodyMedium style, unless the composer lets it skip.
 */
package unnamed;

/**
 * A pack's description under its row on the packs screen (kind 24), in the dim text colour.
 */
public final class PairLambda implements ComposeFunction {
    public final String text;
    public final Colors colors;
    public final byte kind;

    public PairLambda(String text, Colors colors, byte kind) {
        this.text = text;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The check asks to run unless the low two changed bits equal 2; when the composer
        // declines, skipToGroupEnd keeps what was composed before.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextKt.Text(this.text, Fill.INSTANCE, this.colors.onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 2, true, 6, 1, null,
                TypographyDefaults.bodyMedium, composer, 0, 0, 0x1aff8);
        return Unit.INSTANCE;
    }
}
