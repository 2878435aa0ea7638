/*
 * Holds the list, spacing, modifier, enabled flag and content so that invoke can hand them back to
 * ItemRow along with the composer from its first argument; the second argument is never read.
 */
package unnamed;

import java.util.List;

/**
 * Restart lambda that re-invokes ItemRow with the captured arguments. Its changed flags always
 * come from the constant 28033.
 */
public final class PaintLambda implements ComposeFunction {
    public final float spacing;
    public final List items;
    public final RestartableLambda content;
    public final s51 modifier;
    public final boolean enabled;

    public PaintLambda(List items, float spacing, s51 modifier, boolean enabled, RestartableLambda content, int flags) {
        this.items = items;
        this.spacing = spacing;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        // The modifier is kept as s51 and cast to Modifier on every call, so a value of another
        // type fails here with a ClassCastException.
        DurationFormatKt.ItemRow(this.items, this.spacing, (Modifier) this.modifier, this.enabled, this.content, (Composer) obj, ComposerUtil.updateChangedFlags(28033));
        return Unit.INSTANCE;
    }
}
