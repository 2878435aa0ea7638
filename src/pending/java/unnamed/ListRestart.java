/*
 * Stores the arguments of one UiScreensKt.itemList call in final fields and hands them back, in
 * the same positions, when invoke runs with a composer. The constructor order must match
 * itemList's parameter order, because invoke passes each field back by position. The second invoke
 * argument is never read.
 */
package unnamed;

import java.util.List;

/**
 * Restart block of UiScreensKt.itemList, set on both of its exits (variants 0 and 1): runs the
 * list again with the first call's arguments and changed bits, bit 0 forced on.
 */
public final class ListRestart implements ComposeFunction {
    public final int headerMode;
    public final int index;
    public final String header;
    public final List list;
    public final ToolIcon iconType;
    public final TextProvider titleOf;
    public final TextProvider subtitleOf;
    public final Channel isActive;
    public final Channel isAlert;
    public final Channel amountOf;
    public final Channel openAction;
    public final Channel altAction;
    public final Channel extraAction;
    public final Channel clickAction;
    /**
     * The caller's change bits from the first call. invoke ORs in 1 before
     * ComposeBits.updateChangedFlags, so a stored 6 is passed on as 7, and a stored 7 stays 7.
     */
    public final int changed;
    public final byte variant;

    public ListRestart(int headerMode, int index, String header, List list, ToolIcon iconType, TextProvider titleOf,
            TextProvider subtitleOf, Channel isActive, Channel isAlert, Channel amountOf, Channel openAction,
            Channel altAction, Channel extraAction, Channel clickAction, int changed, byte variant) {
        this.headerMode = headerMode;
        this.index = index;
        this.header = header;
        this.list = list;
        this.iconType = iconType;
        this.titleOf = titleOf;
        this.subtitleOf = subtitleOf;
        this.isActive = isActive;
        this.isAlert = isAlert;
        this.amountOf = amountOf;
        this.openAction = openAction;
        this.altAction = altAction;
        this.extraAction = extraAction;
        this.clickAction = clickAction;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer running the restart, or the cast throws ClassCastException.
        Composer composer = (Composer) p1;
        UiScreensKt.itemList(this.headerMode, this.index, this.header, this.list, this.iconType, this.titleOf,
                this.subtitleOf, this.isActive, this.isAlert, this.amountOf, this.openAction, this.altAction,
                this.extraAction, this.clickAction, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        // Always returns UnitValue.INSTANCE, whatever itemList does.
        return UnitValue.INSTANCE;
    }
}
