package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * A node of the UI tree. The composer inserts it through the applier and sets its measure policy,
 * modifier, locals and key hash; the owner view measures, places and draws it through its
 * coordinator chain: one coordinator per layout modifier node, outermost first, down to the inner
 * coordinator that runs the measure policy over the children.
 */
public class LayoutNode implements Measurable {
    /**
     * What the composer calls to make a new node; the lowered code names it in several ways. Every
     * node is made as ix0, which is all the node's names (see there).
     */
    public static final ContentSlot3 CONSTRUCTOR = ix0::new;
    public static final ContentSlot3 Constructor = CONSTRUCTOR;
    public static final ContentSlot3 U = CONSTRUCTOR;

    // Node setters the composer applies when a value changed (see NodeUpdater).
    public static final Function2 SetMeasurePolicy = (node, policy) -> {
        ((LayoutNode) node).setMeasurePolicy((MeasurePolicy) policy);
        return kotlin.Unit.INSTANCE;
    };
    public static final Function2 SetModifier = (node, modifier) -> {
        ((LayoutNode) node).setModifier((Modifier) modifier);
        return kotlin.Unit.INSTANCE;
    };
    public static final Function2 SetCompositeKeyHash = (node, hash) -> {
        ((LayoutNode) node).compositeKeyHash = (Integer) hash;
        return kotlin.Unit.INSTANCE;
    };
    public static final Function2 SetCompositionLocals = (node, locals) -> {
        ((LayoutNode) node).compositionLocals = (CompositionLocalMap) locals;
        return kotlin.Unit.INSTANCE;
    };
    /**
     * Applies a value by its type (policy, modifier, key hash or locals). The lowered code's setter
     * names don't tell reliably which value they carry - one file passes the key hash under the
     * name another uses for the locals - so a holder whose name is used both ways points here.
     */
    public static final Function2 SetValue = (node, value) -> {
        LayoutNode layoutNode = (LayoutNode) node;
        if (value instanceof MeasurePolicy) {
            layoutNode.setMeasurePolicy((MeasurePolicy) value);
        } else if (value instanceof Modifier) {
            layoutNode.setModifier((Modifier) value);
        } else if (value instanceof Integer) {
            layoutNode.compositeKeyHash = (Integer) value;
        } else if (value instanceof CompositionLocalMap) {
            layoutNode.compositionLocals = (CompositionLocalMap) value;
        } else if (value == kotlin.Unit.INSTANCE) {
            // Run as a hook of every pass (see ApplyOnDeactivatedNodeAssertion).
            LayoutNode.ApplyOnDeactivatedNodeAssertion.invoke(node, value);
        } else {
            throw new IllegalArgumentException("No layout node value of type " + (value == null ? "null" : value.getClass().getName()));
        }
        return kotlin.Unit.INSTANCE;
    };

    /**
     * The hook run on the node on every pass, after its key hash: an update applied to a node that
     * waits for reuse is a fault of the caller, which is logged.
     */
    public static final NodeProperty ApplyOnDeactivatedNodeAssertion = NodeProperty.hook(node -> {
        if (((LayoutNode) node).deactivated) {
            Logger.error("Apply is called on deactivated node " + node);
        }
        return kotlin.Unit.INSTANCE;
    });

    // Held by the first commit's LayoutNode; nothing of the tree reads them.
    public long duration;
    public Pointer textLayout;

    public LayoutNode parent;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public AndroidComposeView owner;
    public MeasurePolicy measurePolicy;
    public Modifier modifier = Identity.INSTANCE;
    public int compositeKeyHash;
    public CompositionLocalMap compositionLocals = CompositionLocalMap.EMPTY;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public final int semanticsId = nextId();
    /** The semantics id under the name autofill reads it by. */
    public final int id = this.semanticsId;
    /**
     * Set while the node waits, out of the tree's use, to be reused for other content; the
     * composer's apply check (ActionLambda kind 15) logs updates applied to such a node.
     */
    public boolean deactivated;

    /** The modifier nodes of the chain, outermost first, with the elements that made them. */
    private final ArrayList<BaseModifierNode> nodes = new ArrayList<>();
    private final ArrayList<Modifier> elements = new ArrayList<>();

    public final InnerNodeCoordinator innerCoordinator = new InnerNodeCoordinator(this);
    public NodeCoordinator outerCoordinator = innerCoordinator;

    public boolean measurePending = true;
    public boolean placed;
    /** Constraints of the last measure by the parent, or -1 before the first one. */
    public long lastConstraints = -1L;

    private static int lastId;

    LayoutNode() {
    }

    private static synchronized int nextId() {
        return ++lastId;
    }

    public final LayoutNode getParent() {
        return this.parent;
    }

    /** The parent, under the short name the node walkers call it by. */
    public final LayoutNode t() {
        return getParent();
    }

    public final List<LayoutNode> getChildren() {
        return this.children;
    }

    public final boolean isAttached() {
        return this.owner != null;
    }

    public final boolean isPlaced() {
        return this.placed;
    }

    public final Density getDensity() {
        if (this.owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return this.owner.density;
    }

    // ---- tree ----

    public final void insertAt(int index, LayoutNode child) {
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + " because it already has a parent " + child.parent);
        }
        child.parent = this;
        this.children.add(index, child);
        if (this.owner != null) {
            child.attach(this.owner);
        }
        invalidateMeasure();
    }

    public final void removeAt(int index, int count) {
        for (int i = index + count - 1; i >= index; i--) {
            LayoutNode child = this.children.remove(i);
            if (child.owner != null) {
                child.detach();
            }
            child.parent = null;
        }
        invalidateMeasure();
    }

    public final void removeAll() {
        removeAt(0, this.children.size());
    }

    /**
     * Moves count children from from to to; to is the index before the move, so a move forward
     * lands count places earlier once the moved children are out.
     */
    public final void move(int from, int to, int count) {
        if (from == to) {
            return;
        }
        int dest = from > to ? to : to - count;
        List<LayoutNode> range = this.children.subList(from, from + count);
        ArrayList<LayoutNode> moved = new ArrayList<>(range);
        range.clear();
        this.children.addAll(dest, moved);
        invalidateMeasure();
    }

    public final void attach(AndroidComposeView owner) {
        if (this.owner != null) {
            throw new IllegalStateException("Cannot attach " + this + " as it already is attached");
        }
        this.owner = owner;
        this.layoutDirection = owner.layoutDirection;
        for (BaseModifierNode node : this.nodes) {
            node.markAsAttached();
        }
        for (BaseModifierNode node : this.nodes) {
            node.runAttachLifecycle();
        }
        for (LayoutNode child : this.children) {
            child.attach(owner);
        }
    }

    public final void detach() {
        for (LayoutNode child : this.children) {
            child.detach();
        }
        for (BaseModifierNode node : this.nodes) {
            node.runDetachLifecycle();
        }
        for (BaseModifierNode node : this.nodes) {
            node.markAsDetached();
        }
        this.owner = null;
        this.placed = false;
    }

    // ---- values the composer sets ----

    public final void setMeasurePolicy(MeasurePolicy policy) {
        if (this.measurePolicy != policy) {
            this.measurePolicy = policy;
            invalidateMeasure();
        }
    }

    /**
     * Rebuilds the chain from the modifier's elements. A node is kept where the element at the
     * same place is of the same class: an equal element leaves it as is, another one updates it.
     */
    public final void setModifier(Modifier modifier) {
        if (modifier.equals(this.modifier)) {
            return;
        }
        this.modifier = modifier;
        final ArrayList<Modifier> newElements = new ArrayList<>();
        modifier.fold((acc, element) -> {
            if (element instanceof ModifierElement) {
                newElements.add((Modifier) element);
            }
            return acc;
        }, null);
        ArrayList<BaseModifierNode> newNodes = new ArrayList<>(newElements.size());
        ArrayList<BaseModifierNode> dropped = new ArrayList<>();
        for (int i = 0; i < newElements.size(); i++) {
            ModifierElement element = (ModifierElement) newElements.get(i);
            Modifier old = i < this.elements.size() ? this.elements.get(i) : null;
            if (old != null && old.getClass() == element.getClass()) {
                BaseModifierNode node = this.nodes.get(i);
                if (!old.equals(element)) {
                    element.update(node);
                }
                newNodes.add(node);
            } else {
                if (i < this.nodes.size()) {
                    dropped.add(this.nodes.get(i));
                }
                newNodes.add(element.create());
            }
        }
        for (int i = newElements.size(); i < this.nodes.size(); i++) {
            dropped.add(this.nodes.get(i));
        }
        if (this.owner != null) {
            for (BaseModifierNode node : dropped) {
                node.runDetachLifecycle();
                node.markAsDetached();
            }
        }
        ArrayList<BaseModifierNode> added = new ArrayList<>();
        for (BaseModifierNode node : newNodes) {
            if (!this.nodes.contains(node)) {
                added.add(node);
            }
        }
        this.elements.clear();
        this.elements.addAll(newElements);
        this.nodes.clear();
        this.nodes.addAll(newNodes);
        syncCoordinators();
        if (this.owner != null) {
            for (BaseModifierNode node : added) {
                node.markAsAttached();
            }
            for (BaseModifierNode node : added) {
                node.runAttachLifecycle();
            }
        }
        invalidateMeasure();
    }

    /**
     * Links the chain's nodes and gives each layout modifier node a coordinator of its own; every
     * other node draws and reads coordinates in the coordinator of the next layout node inward.
     */
    private void syncCoordinators() {
        BaseModifierNode previous = null;
        for (BaseModifierNode node : this.nodes) {
            node.parent = previous;
            node.child = null;
            if (previous != null) {
                previous.child = node;
            }
            previous = node;
        }
        int aggregate = 0;
        for (int i = this.nodes.size() - 1; i >= 0; i--) {
            BaseModifierNode node = this.nodes.get(i);
            if (node.kindSet == 0) {
                // A node that sets no kinds of its own has those of its class (and delegates).
                node.kindSet = NodeTraversal.aggregateChildKinds(node);
            }
            aggregate |= node.kindSet;
            node.aggregateChildKindSet = aggregate;
        }
        NodeCoordinator coordinator = this.innerCoordinator;
        coordinator.clearNodes();
        for (int i = this.nodes.size() - 1; i >= 0; i--) {
            BaseModifierNode node = this.nodes.get(i);
            if (node instanceof LayoutMeasureNode) {
                NodeCoordinator outer = new LayoutModifierNodeCoordinator(this, (LayoutMeasureNode) node);
                outer.wrapped = coordinator;
                coordinator.wrappedBy = outer;
                coordinator = outer;
            }
            coordinator.addNode(node);
            node.updateCoordinator(coordinator);
        }
        coordinator.wrappedBy = null;
        this.outerCoordinator = coordinator;
    }

    // ---- measure, layout, draw ----

    /**
     * Asks the owner for a new layout pass in which this node measures again.
     */
    public final void invalidateMeasure() {
        LayoutNode boundary = this.owner != null ? this.owner.measureBoundary : null;
        if (boundary != null && (this == boundary || isWithin(boundary))) {
            // The boundary composes this node while it measures and measures it right after:
            // marking the way up to it is all that's needed.
            if (this != boundary) {
                this.measurePending = true;
                for (LayoutNode node = this.parent; node != boundary && !node.measurePending; node = node.parent) {
                    node.measurePending = true;
                }
            }
            return;
        }
        this.measurePending = true;
        for (LayoutNode node = this.parent; node != null && !node.measurePending; node = node.parent) {
            node.measurePending = true;
        }
        if (this.owner != null) {
            this.owner.onRequestMeasure(this);
        }
    }

    private boolean isWithin(LayoutNode ancestor) {
        for (LayoutNode node = this.parent; node != null; node = node.parent) {
            if (node == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the owner to place the node again; its size stays.
     */
    public final void invalidateLayout() {
        if (this.owner != null) {
            this.owner.requestLayout();
            this.owner.invalidate();
        }
    }

    /**
     * Asks the owner to draw again.
     */
    public final void invalidateDraw() {
        if (this.owner != null) {
            this.owner.invalidate();
        }
    }

    @Override
    public final SizedLayoutNode measure(long constraints) {
        if (this.measurePending || this.lastConstraints != constraints) {
            this.lastConstraints = constraints;
            // Cleared first: a change made while it measures (a subcompose layout composing)
            // marks it again, and the owner measures once more.
            this.measurePending = false;
            this.outerCoordinator.measure(constraints);
        }
        return this.outerCoordinator;
    }

    public final int getWidth() {
        return this.outerCoordinator.width;
    }

    public final int getHeight() {
        return this.outerCoordinator.height;
    }

    /**
     * The data parent-data nodes attach, applied from the innermost node out.
     */
    @Override
    public final Object getParentData() {
        Object data = null;
        for (int i = this.nodes.size() - 1; i >= 0; i--) {
            BaseModifierNode node = this.nodes.get(i);
            if (node instanceof ContinuationCreator) {
                data = ((ContinuationCreator) node).apply(data);
            }
        }
        return data;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        return this.outerCoordinator.minIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        return this.outerCoordinator.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        return this.outerCoordinator.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        return this.outerCoordinator.maxIntrinsicHeight(width);
    }

    /**
     * Places the node at (x, y) in its parent's inner coordinator.
     */
    public final void place(int x, int y) {
        this.outerCoordinator.placeAt(((long) x << 32) | (y & 0xFFFFFFFFL), 0.0F, null);
    }

    final void onPlaced() {
        this.placed = true;
    }

    /**
     * Draws the node at its place in the canvas's current space, its parent's inner coordinator.
     */
    public final void draw(PathSink canvas) {
        if (this.placed) {
            this.outerCoordinator.draw(canvas);
        }
    }

    /**
     * Adds to hits the chain nodes under position (two floats, x high, in the space the node is
     * placed in): this node's nodes whose coordinator holds the position, outermost first, then
     * those of the topmost child that holds it and takes pointer input there, and so on down.
     * Returns whether the node holds it.
     */
    public final boolean hitTest(long position, List<BaseModifierNode> hits) {
        if (!this.placed) {
            return false;
        }
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        boolean inside = false;
        for (NodeCoordinator c = this.outerCoordinator; c != null; c = c.wrapped) {
            x -= (int) (c.position >> 32);
            y -= (int) c.position;
            // position already holds the centring offset, so the area is the measured size, not the
            // size raised to the minimum constraints
            if (x < 0.0F || y < 0.0F || x >= (int) (c.constraints >> 32) || y >= (int) c.constraints) {
                // Content may reach out of a smaller wrapper, so the inner coordinators still count.
                continue;
            }
            inside = true;
            hits.addAll(c.nodesWithDelegates());
        }
        if (!inside) {
            return false;
        }
        long local = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
        // The child drawn last is on top. One that takes no pointer input where the press lies lets it through to
        // the children under it (a dialog's panel, laid out with its margins, over the scrim that dismisses it).
        for (int i = this.children.size() - 1; i >= 0; i--) {
            int before = hits.size();
            if (this.children.get(i).hitTest(local, hits)) {
                for (BaseModifierNode node : hits.subList(before, hits.size())) {
                    if (node instanceof PointerInputModifierNode) {
                        return true;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "LayoutNode@" + Integer.toHexString(hashCode()) + " children: " + this.children.size() + " measurePolicy: " + this.measurePolicy;
    }
}
