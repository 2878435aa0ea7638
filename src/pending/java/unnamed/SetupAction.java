/*
 * Holds the arguments of one category-row render so that it can run later as a composable
 * callback, which passes them unchanged to UiComponents.renderCategoryRow together with the
 * composer and derived flags.
 */
package unnamed;

import java.util.List;

public final class SetupAction implements ComposeFunction {
    public final ToolIcon source;
    public final String title;
    public final List items;
    public final Integer count;
    public final ThreeArgFunction selector;
    public final Modifier scope;
    public final Command context;
    /**
     * These are changed-flag bits for the render call, and invoke sets their lowest bit before
     * passing them on.
     */
    public final int mode;
    public final byte flag;

    public SetupAction(ToolIcon source, String title, List items, Integer count, ThreeArgFunction selector, Modifier scope, Command context, int mode, int flag) {
        this.source = source;
        this.title = title;
        this.items = items;
        this.count = count;
        this.selector = selector;
        this.scope = scope;
        this.context = context;
        this.mode = mode;
        // Only the low 8 bits of flag are kept.
        this.flag = (byte) flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is cast and unboxed but its value is never used, so a null or
        // non-Integer argument throws here.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is always set before conversion, so a mode of 6 becomes 7.
        int flags = ComposerUtil.updateChangedFlags(this.mode | 1);
        UiComponents.renderCategoryRow(this.source, this.title, this.items, this.count, this.selector, this.scope, this.context, composer, flags, this.flag);
        // The callback produces no value of its own.
        return Unit.INSTANCE;
    }
}
