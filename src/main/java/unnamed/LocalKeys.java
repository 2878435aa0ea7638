package unnamed;

/**
 * Shared values the lowered layout code loads by many names: the layout node setters and hook the
 * composer applies to emitted nodes, the alignments of boxes, rows and columns, and the one
 * instance that serves as a Box's scope and as the never-equal state policy.
 */
public final class LocalKeys implements MutationPolicy {
    private static final NodeProperty MEASURE_POLICY_SETTER = new NodeProperty(LayoutNode.SetMeasurePolicy);
    private static final NodeProperty MODIFIER = new NodeProperty(LayoutNode.SetModifier);
    private static final NodeProperty LOCALS = new NodeProperty(LayoutNode.SetCompositionLocals);
    private static final NodeProperty KEY_HASH = new NodeProperty(LayoutNode.SetCompositeKeyHash);
    /** Callers pass the key hash, the locals or Unit (as a hook) under one name: applied by type. */
    private static final NodeProperty BY_TYPE = new NodeProperty(LayoutNode.SetValue);
    private static final NodeProperty HOOK = LayoutNode.ApplyOnDeactivatedNodeAssertion;

    public static final NodeProperty setMeasurePolicy = MEASURE_POLICY_SETTER;
    public static final NodeProperty SET_MEASURE_POLICY = MEASURE_POLICY_SETTER;
    public static final NodeProperty SetMeasurePolicy = MEASURE_POLICY_SETTER;
    public static final NodeProperty POLICY_SETTER = MEASURE_POLICY_SETTER;

    public static final NodeProperty setModifier = MODIFIER;
    public static final NodeProperty SET_MODIFIER = MODIFIER;
    public static final NodeProperty SetModifier = MODIFIER;
    public static final NodeProperty MODIFIER_SETTER = MODIFIER;

    public static final NodeProperty setLocals = LOCALS;
    public static final NodeProperty setLocalMap = LOCALS;
    public static final NodeProperty setCompositionLocalMap = LOCALS;
    public static final NodeProperty setDensity = LOCALS;
    public static final NodeProperty setLayoutInfo = LOCALS;
    public static final NodeProperty SET_LOCALS = LOCALS;
    public static final NodeProperty SET_LOCAL_MAP = LOCALS;
    public static final NodeProperty SET_VIEWPORT = LOCALS;
    public static final NodeProperty SetLocals = LOCALS;
    public static final NodeProperty LOCALS_SETTER = LOCALS;

    public static final NodeProperty setKeyHash = KEY_HASH;
    public static final NodeProperty setCompositeKey = KEY_HASH;
    public static final NodeProperty SET_KEY_HASH = KEY_HASH;
    public static final NodeProperty SET_COMPOSITE_KEY_HASH = KEY_HASH;
    public static final NodeProperty SET_NODE = KEY_HASH;
    public static final NodeProperty SetKeyHash = KEY_HASH;
    public static final NodeProperty HASH_SETTER = KEY_HASH;

    public static final NodeProperty setCompositionLocals = BY_TYPE;
    public static final NodeProperty setCompositeKeyHash = BY_TYPE;

    public static final NodeProperty applyKeyHash = HOOK;
    public static final NodeProperty APPLY_KEY_HASH = HOOK;
    public static final NodeProperty applyOnInsert = HOOK;
    public static final NodeProperty applyOnDeactivated = HOOK;
    public static final NodeProperty ApplyDefaults = HOOK;
    public static final NodeProperty keyHashUpdate = HOOK;
    public static final NodeProperty keyHashApplier = HOOK;
    public static final NodeProperty onAttach = HOOK;
    public static final NodeProperty setReusePolicy = HOOK;
    public static final NodeProperty reuseHook = HOOK;
    public static final NodeProperty keyHashUpdater = HOOK;
    public static final NodeProperty compositeKeyHashBlock = HOOK;
    public static final NodeProperty HASH_HOLDER = HOOK;

    // Box alignments; a Box without one places its children at the top start.
    public static final BiasAlignment topStart = new BiasAlignment(-1.0F, -1.0F);
    public static final BiasAlignment TOP_START = topStart;
    public static final BiasAlignment boxTopStart = topStart;
    public static final BiasAlignment boxAlignment = topStart;
    public static final BiasAlignment layoutKey = topStart;
    public static final BiasAlignment contentKey = topStart;
    public static final BiasAlignment CONTENT_ALIGNMENT = topStart;
    public static final BiasAlignment MEASURE_POLICY = topStart;
    public static final BiasAlignment BOX_ALIGNMENT = topStart;
    public static final BiasAlignment center = new BiasAlignment(0.0F, 0.0F);
    /** The chart's legend sits opposite its label, at the top end. */
    public static final BiasAlignment LEGEND_ALIGNMENT = new BiasAlignment(1.0F, -1.0F);

    // Row alignments, across the row.
    public static final VerticalBias top = new VerticalBias(-1.0F);
    public static final VerticalBias rowTop = top;
    public static final VerticalBias centerVertically = new VerticalBias(0.0F);
    public static final VerticalBias verticalAlignment = centerVertically;
    public static final VerticalBias verticalCenter = centerVertically;
    public static final VerticalBias rowCenter = centerVertically;
    public static final VerticalBias CENTER_VERTICAL = centerVertically;
    public static final VerticalBias ROW_ALIGNMENT = centerVertically;
    public static final VerticalBias VERTICAL_ALIGNMENT = centerVertically;

    // Column alignments, across the column; start and end follow the layout direction.
    public static final HorizontalBias2 start = new HorizontalBias2(-1.0F);
    public static final HorizontalBias2 columnStart = start;
    public static final HorizontalBias2 COLUMN_ALIGNMENT = start;
    public static final HorizontalBias2 centerHorizontally = new HorizontalBias2(0.0F);
    public static final HorizontalBias2 columnCenter = centerHorizontally;
    public static final HorizontalBias2 ITEM_ALIGNMENT = centerHorizontally;
    /** Given to a spaced arrangement in place of its start default: the items gather at the end. */
    public static final HorizontalBias2 horizontalAlignment = new HorizontalBias2(1.0F);

    /** A state written to invalidate its readers: every write counts. */
    public static final MutationPolicy INVALIDATION_POLICY = MutationPolicy.NEVER_EQUAL;

    private static final LocalKeys INSTANCE = new LocalKeys();
    public static final LocalKeys DEFAULT = INSTANCE;
    public static final LocalKeys BOX_SCOPE = INSTANCE;

    private LocalKeys() {
    }

    /**
     * As a state policy no two values are equivalent: each write notifies, as a value that is
     * the same object changed inside must.
     */
    @Override
    public final boolean areEquivalent(Object previous, Object next) {
        return false;
    }

    /**
     * As a Box's scope: modifier with the child placed by alignment in the box.
     */
    public final Modifier align(Modifier modifier, Alignment alignment) {
        return BoxChildDataElement.align(modifier, alignment);
    }

    /**
     * As a Box's scope: a modifier sizing the child to the box once its other children sized it.
     */
    public final Modifier matchParentSize() {
        return BoxChildDataElement.matchParentSize(Identity.INSTANCE);
    }

    /** matchParentSize under the short name DialogOverlay calls it by (p2.A.k()). */
    public final Modifier k() {
        return matchParentSize();
    }
}
