package unnamed;

import java.util.ArrayList;

/**
 * The applier the composer builds the UI tree through. Nodes are inserted bottom-up, once their
 * own children are in, so a whole new subtree attaches to the owner in one step; at the end of a
 * pass the owner is asked for a new layout.
 */
public final class UiApplier implements Applier {
    public final LayoutNode root;
    private LayoutNode current;
    private final ArrayList<LayoutNode> stack = new ArrayList<>();

    public UiApplier(LayoutNode root) {
        this.root = root;
        this.current = root;
    }

    @Override
    public final Object getCurrent() {
        return this.current;
    }

    @Override
    public final void down(Object node) {
        this.stack.add(this.current);
        this.current = (LayoutNode) node;
    }

    @Override
    public final void up() {
        if (this.stack.isEmpty()) {
            throw new IllegalStateException("up() called on the root");
        }
        this.current = this.stack.remove(this.stack.size() - 1);
    }

    @Override
    public final void insertTopDown(int index, Object node) {
        // Inserted bottom-up instead.
    }

    @Override
    public final void insertBottomUp(int index, Object node) {
        this.current.insertAt(index, (LayoutNode) node);
    }

    @Override
    public final void remove(int index, int count) {
        this.current.removeAt(index, count);
    }

    @Override
    public final void move(int from, int to, int count) {
        this.current.move(from, to, count);
    }

    @Override
    public final void clear() {
        this.stack.clear();
        this.current = this.root;
        this.root.removeAll();
    }

    @Override
    public final void onEndChanges() {
        AndroidComposeView owner = this.root.owner;
        if (owner != null) {
            owner.onEndApplyChanges();
        }
    }
}
