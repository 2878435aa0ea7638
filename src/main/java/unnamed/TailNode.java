/*
 * Modifier node that sets attached to true in onAttach, clears it in onDetach, and prints as
 * <tail>.
 */
package unnamed;

public final class TailNode extends BaseModifierNode {
    public boolean attached;

    @Override
    public final void onAttach() {
        this.attached = true;
    }

    @Override
    public final void onDetach() {
        this.attached = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
