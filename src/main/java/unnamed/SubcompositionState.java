package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * What a subcompose layout composes while it measures: each slot id its measure block asks for
 * gets a child node of root with a composition of its own (under the parent composition's
 * context), and the measurables returned are that node's children. Slots the last measure did not
 * ask for are disposed after it.
 */
public final class SubcompositionState {
    public final LayoutNode root;
    public CompositionContext compositionContext;
    private final LinkedHashMap<Object, Slot> slots = new LinkedHashMap<>();
    private int currentIndex;

    private static final class Slot {
        final LayoutNode node;
        final CompositionImpl composition;
        Function2 content;

        Slot(LayoutNode node, CompositionImpl composition) {
            this.node = node;
            this.composition = composition;
        }
    }

    public SubcompositionState(LayoutNode root, CompositionContext compositionContext) {
        this.root = root;
        this.compositionContext = compositionContext;
    }

    /**
     * Composes content for slotId (again only when it is another content than last time) and
     * returns the measurables it emitted. Slots keep the order they are asked for in.
     */
    public final List subcompose(Object slotId, Function2 content) {
        AndroidComposeView owner = this.root.owner;
        LayoutNode previousBoundary = owner != null ? owner.measureBoundary : null;
        if (owner != null) {
            owner.measureBoundary = this.root;
        }
        try {
            return compose(slotId, content);
        } finally {
            if (owner != null) {
                owner.measureBoundary = previousBoundary;
            }
        }
    }

    private List compose(Object slotId, Function2 content) {
        Slot slot = this.slots.get(slotId);
        if (slot == null) {
            LayoutNode node = (LayoutNode) LayoutNode.CONSTRUCTOR.invoke();
            node.setMeasurePolicy(SLOT_POLICY);
            this.root.insertAt(this.currentIndex, node);
            slot = new Slot(node, new CompositionImpl(this.compositionContext, new UiApplier(node)));
            this.slots.put(slotId, slot);
        } else {
            // Slots asked for already this pass sit before currentIndex, so this one lies after.
            int index = this.root.children.indexOf(slot.node);
            if (index != this.currentIndex) {
                this.root.move(index, this.currentIndex, 1);
            }
        }
        this.currentIndex++;
        if (slot.content != content) {
            slot.content = content;
            slot.composition.setContent(content);
        }
        return new ArrayList<Measurable>(slot.node.children);
    }

    /**
     * The measure policy of root: runs block with a scope whose subcompose composes slots, then
     * disposes the slots it did not ask for. block gets the scope and the constraints boxed.
     */
    public final MeasurePolicy createMeasurePolicy(final Function2 block) {
        return (scope, measurables, constraints) -> {
            this.currentIndex = 0;
            ResourceSource result = (ResourceSource) block.invoke(new Scope(scope), new ResourceKey(constraints));
            disposeUnused();
            // A slot's node holds the children block measured and placed: it takes the layout's
            // size at its origin, so what they draw and the taps they take pass through it.
            long size = Constraints.create(result.getCount(), result.getCount(), result.getSize(), result.getSize());
            ArrayList<SizedLayoutNode> slotNodes = new ArrayList<>();
            for (LayoutNode child : this.root.children) {
                slotNodes.add(child.measure(size));
            }
            return scope.layout(result.getCount(), result.getSize(), result.getValues(), placement -> {
                for (SizedLayoutNode slotNode : slotNodes) {
                    PlacementScope.place((PlacementScope) placement, slotNode, 0, 0);
                }
                return result.getSource().invoke(placement);
            });
        };
    }

    // A slot node's own measure: the size it is given; its children are measured by block.
    private static final MeasurePolicy SLOT_POLICY = (scope, measurables, constraints) ->
            scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), java.util.Collections.emptyMap(), placement -> kotlin.Unit.INSTANCE);

    private void disposeUnused() {
        int used = this.currentIndex;
        Iterator<Map.Entry<Object, Slot>> entries = this.slots.entrySet().iterator();
        while (entries.hasNext()) {
            Slot slot = entries.next().getValue();
            if (this.root.children.indexOf(slot.node) >= used) {
                entries.remove();
                slot.composition.dispose();
                this.root.removeAt(this.root.children.indexOf(slot.node), 1);
            }
        }
    }

    /**
     * Disposes every slot, as when the layout leaves the composition.
     */
    public final void disposeAll() {
        for (Slot slot : this.slots.values()) {
            slot.composition.dispose();
        }
        this.slots.clear();
        this.root.removeAll();
    }

    /**
     * The measure block's receiver: the layout's own measure scope, plus subcompose.
     */
    private final class Scope implements ItemListSource {
        private final MeasureScope scope;

        Scope(MeasureScope scope) {
            this.scope = scope;
        }

        @Override
        public List buildItems(ComposeFunction content) {
            // The one-slot form: the slot is the layout's only one.
            return SubcompositionState.this.subcompose(kotlin.Unit.INSTANCE, content);
        }

        @Override
        public ResourceSource layout(int width, int height, Map alignmentLines, Command placementBlock) {
            return this.scope.layout(width, height, alignmentLines, placementBlock);
        }

        @Override
        public LayoutDirection getLayoutDirection() {
            return this.scope.getLayoutDirection();
        }

        @Override
        public float getDensity() {
            return this.scope.getDensity();
        }

        @Override
        public float getFontScale() {
            return this.scope.getFontScale();
        }
    }
}
