/*
 * Holds every argument of one DialogOverlay call, so the composer can run that same call again
 * when the state it read changes. invoke is the only method, and it reads only its first argument.
 */
package unnamed;

/**
 * Restart block of UiComponents.DialogOverlay: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on, and the same defaults.
 */
public final class DialogOverlayRestart implements ComposeFunction {
    public final String title;
    public final ContentSlot3 onDismiss;
    public final ToolIcon icon;
    public final float maxWidth;
    public final boolean closable;
    public final ContentSlot3 onBack;
    public final ComposeFunction headerAction;
    public final ComposeFunction footer;
    public final ow content;
    /**
     * These are the changed bits the first call got. invoke sets bit 0 and passes the result
     * through ComposeBits.updateChangedFlags, so a first-call value of 6 replays as 7.
     */
    public final int changed;
    /**
     * The defaults are passed on unchanged, so the rerun takes the same parameters from their
     * defaults as the first call did.
     */
    public final int defaults;

    public DialogOverlayRestart(String title, ContentSlot3 onDismiss, ToolIcon icon, float maxWidth,
            boolean closable, ContentSlot3 onBack, ComposeFunction headerAction, ComposeFunction footer, ow content,
            int changed, int defaults) {
        this.title = title;
        this.onDismiss = onDismiss;
        this.icon = icon;
        this.maxWidth = maxWidth;
        this.closable = closable;
        this.onBack = onBack;
        this.headerAction = headerAction;
        this.footer = footer;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiComponents.DialogOverlay(this.title, this.onDismiss, this.icon, this.maxWidth, this.closable, this.onBack,
                this.headerAction, this.footer, this.content, composer,
                ComposeBits.updateChangedFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
