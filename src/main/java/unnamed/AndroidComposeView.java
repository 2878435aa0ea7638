package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.rm.interchange.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Android view that owns a UI tree: it measures the root layout node from its measure specs,
 * places it at its own origin and draws it on the canvas of its own draw pass. States read while
 * measuring, placing or drawing are remembered, and a change to one of them asks for a new layout
 * or a new draw.
 */
public class AndroidComposeView extends ViewGroup {
    public final LayoutNode root = (LayoutNode) LayoutNode.CONSTRUCTOR.invoke();
    public final Density density;
    public final LayoutDirection layoutDirection;
    /** The draw scope the draw nodes of every coordinator draw through. */
    public final DrawContext sharedDrawScope = new DrawContext();
    private final CanvasAdapter canvasAdapter = new CanvasAdapter();

    public ComposeViewContext composeViewContext;
    public boolean composeViewContextIncrementedDuringInit;
    /** The wait for the view to be ready for composition, while there is one. */
    public AttachHandle attachHandle;
    private Command onReadyForComposition;

    private final Set<Object> layoutReads = new HashSet<>();
    private final Set<Object> drawReads = new HashSet<>();
    private Function0 unregisterApplyObserver;
    private boolean remeasureAll;
    /**
     * The subcompose layout composing its children now, while it measures: changes below it ask
     * for no new measure (see LayoutNode.invalidateMeasure).
     */
    public LayoutNode measureBoundary;
    /** Set while the tree measures or places; requests made meanwhile wait for its end. */
    private boolean duringLayout;
    private boolean requestedDuringLayout;

    private final Function1 layoutReadObserver = state -> {
        this.layoutReads.add(state);
        return kotlin.Unit.INSTANCE;
    };
    private final Function1 drawReadObserver = state -> {
        this.drawReads.add(state);
        return kotlin.Unit.INSTANCE;
    };

    /**
     * Told of every applied state change (on the main thread, by the recomposer's flush); only
     * changes to states this view read cost a layout or a draw.
     */
    private final Function2 applyObserver = (changed, snapshot) -> {
        // The set may be reused by the sender once this returns.
        final Set changedStates = new HashSet((Set) changed);
        post(() -> onStatesChanged(changedStates));
        return kotlin.Unit.INSTANCE;
    };

    /**
     * The root places all its children at its origin, each measured under the view's constraints,
     * and takes the size of the largest.
     */
    private static final MeasurePolicy ROOT_POLICY = (scope, measurables, constraints) -> {
        final List<SizedLayoutNode> placeables = new ArrayList<>(measurables.size());
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        for (Object measurable : measurables) {
            SizedLayoutNode placeable = ((Measurable) measurable).measure(constraints);
            placeables.add(placeable);
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        return scope.layout(Constraints.constrainWidth(constraints, width), Constraints.constrainHeight(constraints, height),
                java.util.Collections.emptyMap(), placementScope -> {
                    for (SizedLayoutNode placeable : placeables) {
                        PlacementScope.place((PlacementScope) placementScope, placeable, 0, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                });
    };

    public AndroidComposeView(Context context) {
        super(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final Configuration configuration = context.getResources().getConfiguration();
        final float displayDensity = metrics.density;
        final float fontScale = configuration.fontScale;
        this.density = new Density() {
            @Override
            public float getDensity() {
                return displayDensity;
            }

            @Override
            public float getFontScale() {
                return fontScale;
            }
        };
        this.layoutDirection = configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        setWillNotDraw(false);
        setClipChildren(false);
        this.root.measurePolicy = ROOT_POLICY;
        this.root.attach(this);
    }

    public final View getView() {
        return this;
    }

    public final LayoutNode getRoot() {
        return this.root;
    }

    public final void setComposeViewContext(ComposeViewContext context) {
        this.composeViewContext = context;
    }

    public final void setComposeViewContextIncrementedDuringInit$ui(boolean incremented) {
        this.composeViewContextIncrementedDuringInit = incremented;
    }

    // ---- readiness for composition ----

    /**
     * The lifecycle owner of the view tree: the nearest one set as a view tag, else the context's.
     */
    public final LifecycleOwner findLifecycleOwner() {
        for (View view = this; view != null; ) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            if (tag instanceof LifecycleOwner) {
                return (LifecycleOwner) tag;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return getContext() instanceof LifecycleOwner ? (LifecycleOwner) getContext() : null;
    }

    /**
     * Runs callback with the lifecycle owner once the view is attached and has one: at once when
     * it is ready, else when it next attaches. A newer callback replaces a waiting one.
     */
    public final void setOnReadyForComposition(Command callback) {
        LifecycleOwner owner = isAttachedToWindow() ? findLifecycleOwner() : null;
        if (owner != null) {
            callback.invoke(owner);
            return;
        }
        this.onReadyForComposition = callback;
        if (this.attachHandle == null) {
            final View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    runReadyCallback();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            };
            addOnAttachStateChangeListener(listener);
            this.attachHandle = new AttachHandle(() -> {
                removeOnAttachStateChangeListener(listener);
                this.onReadyForComposition = null;
            });
        }
    }

    private void runReadyCallback() {
        Command callback = this.onReadyForComposition;
        LifecycleOwner owner = findLifecycleOwner();
        if (callback == null || owner == null) {
            return;
        }
        AttachHandle handle = this.attachHandle;
        this.attachHandle = null;
        if (handle != null) {
            handle.registration.dispose();
        }
        callback.invoke(owner);
    }

    // ---- view lifecycle ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.unregisterApplyObserver == null) {
            this.unregisterApplyObserver = SnapshotRegistry.registerApplyObserver(this.applyObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.unregisterApplyObserver != null) {
            this.unregisterApplyObserver.invoke();
            this.unregisterApplyObserver = null;
        }
        if (this.composeViewContextIncrementedDuringInit && this.composeViewContext != null) {
            this.composeViewContextIncrementedDuringInit = false;
            this.composeViewContext.endInit();
        }
    }

    private void onStatesChanged(Set changed) {
        boolean layout = false;
        boolean draw = false;
        for (Object state : changed) {
            layout |= this.layoutReads.contains(state);
            draw |= this.drawReads.contains(state);
        }
        if (layout) {
            // The node that read it is not known: every node measures again.
            this.remeasureAll = true;
            requestLayout();
            invalidate();
        } else if (draw) {
            invalidate();
        }
    }

    /**
     * A node's measure policy, modifier or children changed.
     */
    final void onRequestMeasure(LayoutNode node) {
        if (this.duringLayout) {
            // A node the pass has yet to reach measures in it (a subcompose layout composes its
            // children while it measures); onLayout asks again for any the pass went past.
            this.requestedDuringLayout = true;
            return;
        }
        requestLayout();
        invalidate();
    }

    /**
     * The composer applied a pass's changes to the tree.
     */
    final void onEndApplyChanges() {
        if (this.duringLayout) {
            this.requestedDuringLayout = true;
            return;
        }
        requestLayout();
        invalidate();
    }

    private static void markAll(LayoutNode node) {
        node.measurePending = true;
        for (LayoutNode child : node.children) {
            markAll(child);
        }
    }

    // ---- measure, layout, draw ----

    private static int[] range(int measureSpec) {
        int size = View.MeasureSpec.getSize(measureSpec);
        switch (View.MeasureSpec.getMode(measureSpec)) {
            case View.MeasureSpec.EXACTLY:
                return new int[] {size, size};
            case View.MeasureSpec.AT_MOST:
                return new int[] {0, size};
            default:
                return new int[] {0, Constraints.INFINITY};
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] width = range(widthMeasureSpec);
        int[] height = range(heightMeasureSpec);
        final long constraints = Constraints.create(width[0], width[1], height[0], height[1]);
        if (this.remeasureAll) {
            this.remeasureAll = false;
            markAll(this.root);
        }
        this.layoutReads.clear();
        this.duringLayout = true;
        try {
            SnapshotRegistry.observe(this.layoutReadObserver, () -> this.root.measure(constraints));
        } finally {
            this.duringLayout = false;
        }
        setMeasuredDimension(this.root.getWidth(), this.root.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.duringLayout = true;
        try {
            SnapshotRegistry.observe(this.layoutReadObserver, () -> {
                this.root.place(0, 0);
                return kotlin.Unit.INSTANCE;
            });
        } finally {
            this.duringLayout = false;
        }
        if (this.requestedDuringLayout) {
            this.requestedDuringLayout = false;
            if (this.root.measurePending) {
                post(this::requestLayout);
            }
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        this.canvasAdapter.nativeCanvas = canvas;
        this.drawReads.clear();
        try {
            SnapshotRegistry.observe(this.drawReadObserver, () -> {
                this.root.draw(this.canvasAdapter);
                return kotlin.Unit.INSTANCE;
            });
        } finally {
            this.canvasAdapter.nativeCanvas = CanvasHolder.EMPTY_CANVAS;
        }
        super.dispatchDraw(canvas);
    }

    /**
     * The chain nodes under the point (x, y) of this view, outermost and ancestors first, as
     * LayoutNode.hitTest finds them; input goes to them.
     */
    public final List<BaseModifierNode> hitTest(float x, float y) {
        ArrayList<BaseModifierNode> hits = new ArrayList<>();
        this.root.hitTest(offset(x, y), hits);
        return hits;
    }

    // ---- coordinates ----

    private static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /**
     * A position in the root's space (two floats, x high) in the window's.
     */
    public final long rootToWindow(long position) {
        int[] location = new int[2];
        getLocationInWindow(location);
        return offset(Float.intBitsToFloat((int) (position >> 32)) + location[0], Float.intBitsToFloat((int) position) + location[1]);
    }

    public final long windowToRoot(long position) {
        int[] location = new int[2];
        getLocationInWindow(location);
        return offset(Float.intBitsToFloat((int) (position >> 32)) - location[0], Float.intBitsToFloat((int) position) - location[1]);
    }
}
