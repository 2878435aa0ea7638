/*
 * Three-argument callback that reads a VisibilityScope, a Composer and int flags, then calls
 * TextStyleDefaults.instance.Slider with the captured title and showActions flag.
 */
package unnamed;

public final class ToolbarContent implements ThreeArgFunction {
    public final boolean $showActions;
    public final TitleSlot $title;

    public ToolbarContent(TitleSlot title, boolean z) {
        this.$showActions = z;
        this.$title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VisibilityScope AnimatedVisibility = (VisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        // Only bits 1 to 3 of the incoming flags pass through, ORed with a fixed constant; e.g.
        // flags 15 keep 14.
        TextStyleDefaults.instance.Slider(AnimatedVisibility, null, this.$showActions, this.$title, null, null, 0.0f, 0.0f, composer, (flags & 14) | 100663296);
        return Unit.INSTANCE;
    }
}
