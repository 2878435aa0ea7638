package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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
    /** The group the Android views hosted in the tree (HostView) are children of; made on first use. */
    private ViewsHandler androidViewsHandler;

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

    /**
     * The group that holds the Android views hosted in the tree, added as this view's child the
     * first time a node hosts one.
     */
    public final ViewsHandler getAndroidViewsHandler$ui() {
        if (this.androidViewsHandler == null) {
            this.androidViewsHandler = new ViewsHandler(getContext());
            addView(this.androidViewsHandler);
        }
        return this.androidViewsHandler;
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
        if (this.androidViewsHandler != null) {
            // The hosted views were measured by their nodes; the group takes this view's size.
            this.androidViewsHandler.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.androidViewsHandler != null) {
            // Before the tree is placed: placing a node lays out the view it hosts.
            this.androidViewsHandler.layout(0, 0, right - left, bottom - top);
        }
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

    // ---- pointer input ----

    /** The pointer-input nodes each pressed pointer (by id) hit when it went down. */
    private final HashMap<Integer, List<PointerInputModifierNode>> pointerTargets = new HashMap<>();
    /** Each pressed pointer's root position and uptime in the event before. */
    private final HashMap<Integer, long[]> pointerStates = new HashMap<>();

    /**
     * The input connection maker of the text field that has focus (its session sets it on focus
     * and clears it on blur), or null: the keyboard then has nothing to type into.
     */
    public Function1<EditorInfo, InputConnection> inputConnectionFactory;

    @Override
    public boolean onCheckIsTextEditor() {
        return this.inputConnectionFactory != null;
    }

    /** The focused text field's connection: what the keyboard types goes to its value. */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        Function1<EditorInfo, InputConnection> factory = this.inputConnectionFactory;
        return factory == null ? null : factory.invoke(outAttrs);
    }

    /**
     * Touches go to the pointer-input nodes under the pointer at its down (hitTest), in three
     * passes: Initial outermost first, Main innermost first, Final outermost first; each node gets
     * positions in its own space. Consumption by one node is seen by the nodes after it.
     */
    /** Keys go to the focused node's chain first; what no node takes goes on to the view system. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return FocusOwnerImpl.of(this).dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            cancelPointerInput();
            return true;
        }
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_POINTER_UP) {
            return super.dispatchTouchEvent(event);
        }
        int count = event.getPointerCount();
        int actionIndex = event.getActionIndex();
        boolean downAction = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
        boolean upAction = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP;
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture: nothing of an unfinished one (no up seen) carries over.
            this.pointerTargets.clear();
            this.pointerStates.clear();
        }
        int[] ids = new int[count];
        long[] positions = new long[count];
        boolean[] pressed = new boolean[count];
        boolean[] consumed = new boolean[count];
        ArrayList<PointerInputModifierNode> nodes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids[i] = event.getPointerId(i);
            positions[i] = offset(event.getX(i), event.getY(i));
            pressed[i] = !(upAction && i == actionIndex);
            if (downAction && i == actionIndex) {
                ArrayList<PointerInputModifierNode> targets = new ArrayList<>();
                for (BaseModifierNode node : hitTest(event.getX(i), event.getY(i))) {
                    if (node instanceof PointerInputModifierNode) {
                        targets.add((PointerInputModifierNode) node);
                    }
                }
                this.pointerTargets.put(ids[i], targets);
            }
            List<PointerInputModifierNode> targets = this.pointerTargets.get(ids[i]);
            if (targets != null) {
                for (PointerInputModifierNode node : targets) {
                    if (!nodes.contains(node)) {
                        nodes.add(node);
                    }
                }
            }
        }
        // One change per node and pointer for the whole event, so a node that keeps a change it
        // saw in one pass knows it again in the next (a press recognizer compares them by reference).
        HashMap<PointerInputModifierNode, Pointer[]> eventChanges = new HashMap<>();
        MainDispatcher[] passes = MainDispatcher.values();
        for (MainDispatcher pass : passes) {
            for (int n = 0; n < nodes.size(); n++) {
                PointerInputModifierNode node = nodes.get(pass == MainDispatcher.Main ? nodes.size() - 1 - n : n);
                BaseModifierNode modifierNode = (BaseModifierNode) node;
                if (!modifierNode.isAttached || modifierNode.coordinator == null) {
                    continue;
                }
                NodeCoordinates coordinates = modifierNode.coordinator;
                ArrayList<Pointer> changes = new ArrayList<>();
                ArrayList<Integer> indices = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    List<PointerInputModifierNode> targets = this.pointerTargets.get(ids[i]);
                    if (targets == null || !targets.contains(node)) {
                        continue;
                    }
                    long[] previous = this.pointerStates.get(ids[i]);
                    long previousPosition = previous != null ? previous[0] : positions[i];
                    long previousUptime = previous != null ? previous[1] : event.getEventTime();
                    Pointer[] made = eventChanges.get(node);
                    if (made == null) {
                        made = new Pointer[count];
                        eventChanges.put(node, made);
                    }
                    if (made[i] == null) {
                        made[i] = new Pointer(ids[i], event.getEventTime(), coordinates.rootToLocal(positions[i]), pressed[i], event.getPressure(i),
                                previousUptime, coordinates.rootToLocal(previousPosition), previous != null, consumed[i], pointerType(event.getToolType(i)),
                                Collections.emptyList(), 0L);
                    } else {
                        made[i].consumed |= consumed[i];
                    }
                    changes.add(made[i]);
                    indices.add(i);
                }
                if (changes.isEmpty()) {
                    continue;
                }
                node.onInput(new PointerFrame(changes, event), pass, coordinates.getSize());
                for (int c = 0; c < changes.size(); c++) {
                    consumed[indices.get(c)] |= changes.get(c).consumed;
                }
            }
        }
        for (int i = 0; i < count; i++) {
            if (pressed[i]) {
                this.pointerStates.put(ids[i], new long[] {positions[i], event.getEventTime()});
            } else {
                this.pointerStates.remove(ids[i]);
                this.pointerTargets.remove(ids[i]);
            }
        }
        if (nodes.isEmpty()) {
            return super.dispatchTouchEvent(event);
        }
        return true;
    }

    /**
     * The gesture ends without an up: the nodes it reached stop what they were doing.
     */
    private void cancelPointerInput() {
        ArrayList<PointerInputModifierNode> nodes = new ArrayList<>();
        for (List<PointerInputModifierNode> targets : this.pointerTargets.values()) {
            for (PointerInputModifierNode node : targets) {
                if (!nodes.contains(node)) {
                    nodes.add(node);
                }
            }
        }
        this.pointerTargets.clear();
        this.pointerStates.clear();
        for (PointerInputModifierNode node : nodes) {
            node.onCancelInput();
        }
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

    /**
     * The pointer type the handlers read (1 touch, 2 mouse, 3 stylus, 4 eraser, 0 unknown) for an
     * Android tool type, which numbers stylus 2 and mouse 3.
     */
    private static int pointerType(int toolType) {
        switch (toolType) {
            case MotionEvent.TOOL_TYPE_FINGER:
                return 1;
            case MotionEvent.TOOL_TYPE_MOUSE:
                return 2;
            case MotionEvent.TOOL_TYPE_STYLUS:
                return 3;
            case MotionEvent.TOOL_TYPE_ERASER:
                return 4;
            default:
                return 0;
        }
    }
}
