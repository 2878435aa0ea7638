package unnamed;

import android.view.ViewGroup;

/**
 * Shared layout defaults. The activity's ComposeView goes into the content frame with these
 * parameters: it wraps its content, and the root layout then fills what the window gives.
 */
public abstract class LayoutDefaults {
    public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    // The layout node setters and the hook of every pass, as the screens load them from here.
    public static final NodeProperty SET_MEASURE_POLICY = new NodeProperty(LayoutNode.SetMeasurePolicy);
    public static final NodeProperty SET_MODIFIER = new NodeProperty(LayoutNode.SetModifier);
    public static final NodeProperty SET_LOCALS = new NodeProperty(LayoutNode.SetCompositionLocals);
    public static final NodeProperty SET_KEY_HASH = new NodeProperty(LayoutNode.SetCompositeKeyHash);
    public static final NodeProperty APPLY_KEY_HASH = LayoutNode.ApplyOnDeactivatedNodeAssertion;
    public static final NodeProperty setMeasurePolicy = SET_MEASURE_POLICY;
    public static final NodeProperty measurePolicy = SET_MEASURE_POLICY;
    public static final NodeProperty setModifier = SET_MODIFIER;
    public static final NodeProperty modifier = SET_MODIFIER;
    public static final NodeProperty setLocalMap = SET_LOCALS;
    public static final NodeProperty localMap = SET_LOCALS;
    public static final NodeProperty setKeyHash = SET_KEY_HASH;
    public static final NodeProperty keyHash = SET_KEY_HASH;
    public static final NodeProperty attach = APPLY_KEY_HASH;
    public static final NodeProperty keyHashUpdater = APPLY_KEY_HASH;

    /** Start of a column, mirrored right to left. */
    public static final HorizontalBias2 start = new HorizontalBias2(-1.0F);

    // Alignments and the Box scope (see LocalKeys).
    public static final Alignment topStart = LocalKeys.topStart;
    public static final Alignment TOP_START = LocalKeys.topStart;
    public static final BiasAlignment CENTER = LocalKeys.center;
    public static final VerticalBias TOP = LocalKeys.top;
    public static final VerticalBias centerVertically = LocalKeys.centerVertically;
    public static final VerticalBias CENTER_VERTICALLY = LocalKeys.centerVertically;
    public static final LocalKeys BOX_SCOPE = LocalKeys.BOX_SCOPE;
}
