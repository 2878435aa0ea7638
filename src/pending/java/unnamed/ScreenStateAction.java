/*
 * Holds a navigator and ten state holders, and on each no-argument invoke resets screen state
 * through BoardHelpers.resetState, then clears message and sets screenTitle to GameScreen.Title,
 * returning UnitValue.INSTANCE. The kind field, fixed by the constructor used, picks the argument
 * order for resetState and whether showDialog is forced false first. All fields are final, so
 * repeated invocations repeat the same reset on the same holders.
 */
package unnamed;

public final class ScreenStateAction implements ContentSlot3 {
    /**
     * Only 0 takes the first branch in invoke; any other value takes the default branch, which the
     * second constructor's 1 relies on.
     */
    public final byte kind;
    public final StateHolder showDialog;
    public final MutableRange2 navigator;
    public final StateHolder loading;
    public final StateHolder errorState;
    public final StateHolder progress;
    public final StateHolder selectedTab;
    public final StateHolder filter;
    public final StateHolder search;
    public final StateHolder sortOrder;
    public final StateHolder message;
    public final StateHolder screenTitle;

    /**
     * The two constructors differ only in the order of their first two parameters. Overload choice
     * by static type sets kind 0 or 1.
     */
    public ScreenStateAction(StateHolder showDialog, MutableRange2 navigator, StateHolder loading, StateHolder errorState, StateHolder progress, StateHolder selectedTab, StateHolder filter, StateHolder search, StateHolder sortOrder, StateHolder message, StateHolder screenTitle) {
        this.kind = 0;
        this.showDialog = showDialog;
        this.navigator = navigator;
        this.loading = loading;
        this.errorState = errorState;
        this.progress = progress;
        this.selectedTab = selectedTab;
        this.filter = filter;
        this.search = search;
        this.sortOrder = sortOrder;
        this.message = message;
        this.screenTitle = screenTitle;
    }
    public ScreenStateAction(MutableRange2 navigator, StateHolder showDialog, StateHolder loading, StateHolder errorState, StateHolder progress, StateHolder selectedTab, StateHolder filter, StateHolder search, StateHolder sortOrder, StateHolder message, StateHolder screenTitle) {
        this.kind = 1;
        this.navigator = navigator;
        this.showDialog  = showDialog;
        this.loading = loading;
        this.errorState = errorState;
        this.progress = progress;
        this.selectedTab = selectedTab;
        this.filter = filter;
        this.search = search;
        this.sortOrder = sortOrder;
        this.message = message;
        this.screenTitle = screenTitle;
    }


    @Override
    public final Object invoke() {
        UnitValue resetAll = UnitValue.INSTANCE;
        switch (kind) {
            // Kind 0 sets showDialog to false before the reset and passes it fifth. Kind 1 passes
            // it second and skips that step. Both clear message and restore the title only after
            // the reset.
            case 0: {
                // Writing false first means resetState receives showDialog already holding false.
                showDialog.setValue(Boolean.FALSE);
                BoardHelpers.resetState(navigator, loading, errorState, progress, showDialog, selectedTab, filter, search, sortOrder);
                // Cleared after resetState returns, so message is null when invoke finishes.
                message.setValue(null);

                // Set last, so screenTitle holds GameScreen.Title when invoke returns.
                screenTitle.setValue(GameScreen.Title);
                return resetAll;
            }
            default: {
                // Nothing writes showDialog on this path, so resetState gets it with whatever
                // value it already held.
                BoardHelpers.resetState(navigator, showDialog, loading, errorState, progress, selectedTab, filter, search, sortOrder);
                message.setValue(null);

                screenTitle.setValue(GameScreen.Title);
                return resetAll;
            }
        }
    }
}
