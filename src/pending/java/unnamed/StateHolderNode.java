/*
 * Holds a ViewState and calls onChange with a new state only when ComposeUtils3.objectsEqual finds
 * it differs from the stored one.
 */
package unnamed;

public final class StateHolderNode extends BaseModifierNode implements StateSetter {
    public Command onChange;
    public ViewState state;

    @Override
    public final void setState(ViewState viewState) {
        if (!ComposeUtils3.objectsEqual(this.state, viewState)) {
            this.state = viewState;
            this.onChange.invoke(viewState);
        }
    }
}
