package unnamed;

/**
 * A Box's measure policy for its alignment (see BoxPolicy.of), under the names the screens make
 * it by, and the leaf layouts Box (without content) and Spacer.
 */
public final class Boxes {
    private Boxes() {
    }

    public static final BoxMeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    public static final BoxMeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    /** A Row's measure policy, remembered in the caller's group (see Layouts.rowPolicy). */
    public static final RowMeasurePolicy rowPolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /** The policy of a Box without content: it takes the least room its constraints allow. */
    private static final MeasurePolicy EMPTY_BOX = BoxPolicy.of(LocalKeys.topStart, false);

    /**
     * A Spacer's policy: it takes no room of its own, only what fixed constraints (a size modifier)
     * give it.
     */
    private static final MeasurePolicy SPACER = (scope, measurables, constraints) -> scope.layout(
            Constraints.hasFixedWidth(constraints) ? Constraints.maxWidth(constraints) : 0,
            Constraints.hasFixedHeight(constraints) ? Constraints.maxHeight(constraints) : 0,
            java.util.Collections.emptyMap(), placementScope -> kotlin.Unit.INSTANCE);

    /**
     * A Box without content: a layout node drawn and sized by modifier alone.
     */
    public static final void box(final Modifier modifier, Composer composer, final int changed) {
        composer = composer.startRestartGroup(-211209833);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(modifier) ? 4 : 2;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            leaf(EMPTY_BOX, modifier, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, unused) -> {
                box(modifier, (Composer) nextComposer, changed | 1);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * A Spacer: an empty layout node as big as modifier's fixed size, 0 where it sets none.
     */
    public static final void spacer(final Modifier modifier, Composer composer, final int changed) {
        composer = composer.startRestartGroup(-72882467);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(modifier) ? 4 : 2;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            leaf(SPACER, modifier, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, unused) -> {
                spacer(modifier, (Composer) nextComposer, changed | 1);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    // Emits a layout node without children: policy, locals, key hash and modifier, in the order
    // the lowered layouts set them.
    private static void leaf(MeasurePolicy policy, Modifier modifier, Composer composer) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = Geometry.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LocalKeys.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LocalKeys.setLocals, composer, locals);
        NodeUpdater.set(LocalKeys.setKeyHash, composer, Integer.valueOf(keyHash));
        NodeUpdater.reconcile(composer, LocalKeys.applyKeyHash);
        NodeUpdater.set(LocalKeys.setModifier, composer, materialized);
        composer.endNode();
    }
}
