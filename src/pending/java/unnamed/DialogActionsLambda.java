/*
 * Builds dialog action buttons and related composable content, choosing its behaviour from a mode
 * byte set at construction. The constructor with an explicit mode byte feeds modes 0 and 1, while
 * the other constructor always sets mode 2. Mode 1 renders a scaffold whose content is a fresh
 * instance of this class in mode 0, carrying the same fields. Mode 0 then picks one text button,
 * and mode 2 forwards its fields to ComposeRenderer.render. The fields are typed Object so both
 * constructors can share them, and invoke casts them back for each mode.
 */
package unnamed;

public final class DialogActionsLambda implements ComposeFunction {
    public final byte mode;
    public final Object owner;
    public final ContentSlot3 action;
    public final Object content;
    public final Object header;
    public final boolean enabled;
    public final Object zoneState;
    public final Object textStyle;
    public final Object extra;

    public DialogActionsLambda(RestartableLambda owner, ContentSlot3 action, s51 modifier, ComposeFunction content,
                               ComposeFunction trailing, boolean enabled, Palette palette, Formatter formatter, int changed) {
        // This constructor fixes the mode at 2, so its instances always take the default branch of
        // invoke, which casts the fields back to the types given here.
        this.mode = 2;
        this.owner = owner;
        this.action = action;
        this.header = modifier;
        this.content = content;
        this.zoneState = trailing;
        this.enabled = enabled;
        this.textStyle = palette;
        this.extra = formatter;
    }

    public DialogActionsLambda(Connection2 connection, ContentSlot3 action, InterchangeServer server, ContentSlot3 backAction,
               boolean enabled, GameSettings zoneState, Command textStyleOverride, StateHolder extra, byte mode) {
        this.mode = mode;
        this.owner = connection;
        this.action = action;
        this.content = server;
        this.header = backAction;
        this.enabled = enabled;
        this.zoneState = zoneState;
        this.textStyle = textStyleOverride;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte mode = this.mode;
        // readOnly stays false throughout; it is passed as the two boolean flags of the first two
        // buttons and to each composer.end call.
        boolean readOnly = false;
        xk2 unit = xk2.a;
        Object extra = this.extra;
        Object textStyle = this.textStyle;
        Object zoneState = this.zoneState;
        Object content = this.content;
        Object header = this.header;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                // The body runs only when shouldExecute agrees, given the low bit and whether the
                // low two bits of the changed flags differ from 2; otherwise skipToGroupEnd keeps
                // the composer's slots in step.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Branch order matters: a non-null owner wins over a non-null content, and
                    // only when both are null is the settings-driven button built. Each branch
                    // opens a replace group with its own key, so switching branches replaces slots
                    // rather than reusing them.
                    if (owner != null) {
                        composer.startReplaceGroup(-2044918265);
                        String title = ComposerUtil.resolveString((StringResourceEntry)Strings.errorTitle.getValue(), composer);
                        UiComponents.renderTextButton(title, readOnly, readOnly, action, composer, 0, 6);
                        composer.end(readOnly);
                    } else if (content != null) {
                        composer.startReplaceGroup(-2044914991);
                        String title = ComposerUtil.resolveString((StringResourceEntry)Texts.confirmText.getValue(), composer);
                        UiComponents.renderTextButton(title, readOnly, readOnly, (ContentSlot3) header, composer, 0, 6);
                        composer.end(readOnly);
                    } else {
                        composer.startReplaceGroup(-2044911542);
                        String title = ComposerUtil.resolveString((StringResourceEntry)DayStrings.dialogTitle.getValue(), composer);
                        boolean disabled = !enabled;
                        // Non-short-circuit | makes all three change checks run on every
                        // composition; skipping one would shift the composer's slot reads.
                        boolean inputsChanged = composer.changed((GameSettings)zoneState) | composer.changedInstance((Command)textStyle) | composer.changedInstance((StateHolder)extra);
                        Object onClick = composer.rememberedValue();
                        // The click handler is remembered and rebuilt only on first composition
                        // (EMPTY) or when one of its three inputs changed, so other recompositions
                        // reuse the same instance.
                        if (inputsChanged || onClick == Composer.EMPTY) {
                            onClick = new SwitchRunnable((GameSettings)zoneState, (Command)textStyle, (StateHolder)extra, (byte)12);
                            composer.updateRememberedValue(onClick);
                        }

                        UiComponents.renderTextButton(title, disabled, true, (ContentSlot3)onClick, composer, 384, 0);
                        composer.end(readOnly);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The inner instance gets mode 0 and the same field values, so the scaffold
                    // content is the button choice above.
                    UiComponents.renderScaffold(ComposableLambdas.rememberComposableLambda(82788198, new DialogActionsLambda((Connection2) owner, action, (InterchangeServer) content, (ContentSlot3) header, enabled, (GameSettings) zoneState, (Command) textStyle, (StateHolder) extra, (byte)0), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                int flags = 27655;
                // The changed flags come from a fixed constant here rather than from p2, which
                // this branch ignores.
                int changed = ComposerUtil.updateChangedFlags(flags);
                ComposeRenderer.render((RestartableLambda)owner, action, (s51)header, (ComposeFunction)content, (ComposeFunction)zoneState, enabled, (Palette)textStyle, (Formatter)extra, composer, changed);
                return unit;
            }
        }
    }
}
