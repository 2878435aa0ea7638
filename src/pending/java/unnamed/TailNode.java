package unnamed;

public final class TailNode extends BaseModifierNode {
    /**
     * Starts false; it is true only between onAttached and onDetached.
     */
    public boolean attached;

    @Override
    public final void onAttached() {
        this.attached = true;
    }

    @Override
    public final void onDetached() {
        this.attached = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
