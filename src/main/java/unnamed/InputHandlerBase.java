package unnamed;

import android.content.res.Resources;
import android.view.KeyEvent;

/**
 * The clickable node both press handlers extend: it holds the click settings, reports the press
 * to the interaction source (press, release, cancel) and keeps the indication node drawn for it.
 * Touch batches and pointer frames are read by the subclasses; the base hands them the press
 * steps (waiting, recognized, reset), and the key path presses with Enter, the centre key or space.
 * Both subclasses name the same steps differently, so each step stands under both names.
 */
public abstract class InputHandlerBase extends DelegatingNode implements PointerInputModifierNode, KeyInputNode {
    /** The interaction source the press is reported to; eventHolder is it under another name. */
    public SharedFlowHolder executor;
    public SharedFlowHolder eventHolder;
    public IndicationSource indicationSource;
    /** Without an indication given, whether the indication local's is used (else none is drawn). */
    public boolean useLocalIndication;
    /** Whether the node reacts; interactive is it under the name GestureRecognizer reads. */
    public boolean enabled;
    public boolean interactive;
    public String label;
    public Role role;
    public ContentSlot3 onClick;
    /** The node that reads the events, delegated once; pointerNode is it under another name. */
    public BaseModifierNode inputNode;
    public BaseModifierNode pointerNode;
    /** "idle", "waiting" or "recognized". */
    public String state = "idle";
    /** The press reported to the source and not yet released or cancelled. */
    public NoOpAction pendingAction;
    public Resolver indicationFactory;
    /** The indication node delegated to, built from indicationFactory. */
    public Node2 pendingNode;
    public boolean attached;
    /** The size of the node at the last pointer frame. */
    public long size;

    /**
     * The arguments of a clickable node: source, indication, useLocalIndication, enabled, label, role,
     * onClick (GestureRecognizer's parameter names for the two flags are off by one).
     */
    protected InputHandlerBase(SharedFlowHolder executor, IndicationSource indicationSource, boolean useLocalIndication,
            boolean enabled, String label, Role role, ContentSlot3 onClick) {
        this.executor = executor;
        this.eventHolder = executor;
        this.indicationSource = indicationSource;
        // An indication given explicitly wins; otherwise IndicationUpdater reads the local.
        this.indicationFactory = indicationSource;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.interactive = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    /** Reads one batch of touches in the given pass. */
    public abstract void onUpdate(BufferWriter batch, MainDispatcher pass);

    @Override
    public void onInput(PointerFrame input, MainDispatcher pass, long bounds) {
        onProcessInput(input, pass, bounds);
    }

    /** onInput under the name GestureRecognizer overrides; keeps the size the press checks use. */
    public void onProcessInput(PointerFrame input, MainDispatcher pass, long bounds) {
        ensureInitialized();
        this.size = bounds;
    }

    @Override
    public void onCancelInput() {
        onCancel();
    }

    /** The gesture was cancelled by the view: the touch press ends. */
    public void onCancel() {
        onEnd();
    }

    /** The touch path ended without a release: the reported press is cancelled. */
    public void onEnd() {
        cancelPress();
    }

    @Override
    public void markAsAttached() {
        super.markAsAttached();
        this.attached = true;
    }

    @Override
    public void markAsDetached() {
        super.markAsDetached();
        this.attached = false;
    }

    /** The indication is built on attach, so it follows the first press already. */
    @Override
    public void onAttach() {
        ensureInitialized();
    }

    @Override
    public void onDetach() {
        this.keyPressed = false;
        release();
    }

    /** The node leaves the tree: a press still reported is cancelled. */
    public void release() {
        cancelPress();
    }

    /**
     * Builds the indication node the first time the node handles input; without an indication
     * given explicitly, the one the indication local provides is used.
     */
    public final void ensureInitialized() {
        if (this.useLocalIndication && this.indicationSource == null && this.indicationFactory == null && this.attached) {
            new IndicationUpdater(this, (byte) 0).invoke();
        }
        if (this.pendingNode == null && this.indicationFactory != null) {
            updateNodes();
        }
    }

    public final void initInteractions() {
        ensureInitialized();
    }

    /** Delegates the node that reads the events. */
    public final void attach(BaseModifierNode node) {
        delegate(node);
    }

    /**
     * Delegates to a new indication node for the current factory and source; a node given no
     * source makes its own, so the indication has presses to follow.
     */
    public final void updateNodes() {
        if (this.pendingNode == null && this.indicationFactory != null) {
            if (this.executor == null) {
                this.executor = new SharedFlowHolder();
                this.eventHolder = this.executor;
            }
            Node2 node = this.indicationFactory.resolve(this.executor);
            delegate(node.getNode());
            this.pendingNode = node;
        }
    }

    public final void detachNode(Node2 node) {
        undelegate(node.getNode());
    }

    /** The indication local changed: rebuild the indication node for the new factory. */
    public final void onIndicationChanged() {
        Node2 node = this.pendingNode;
        if (node != null) {
            detachNode(node);
            this.pendingNode = null;
        }
        updateNodes();
    }

    /** A touch went down and the press waits for its release. */
    public void onTouchWaiting(Pointer pointer) {
        startPress();
    }

    public void onPointerWaiting(Pointer pointer) {
        startPress();
    }

    public void handleTouchDown(Pointer pointer) {
        startPress();
    }

    public void handlePointerDown(Pointer pointer) {
        startPress();
    }

    /** The press was released at position: the source learns of the release. */
    public void onRecognized(long position, boolean touch) {
        releasePress(position, touch);
    }

    public void releasePress(long position, boolean touch) {
        NoOpAction press = this.pendingAction;
        this.pendingAction = null;
        if (press != null && this.executor != null) {
            this.executor.post(new ReleaseAction(press));
        }
    }

    /** A recognized press clicks. */
    public void afterRecognized() {
        onClick();
    }

    public void onClick() {
        ContentSlot3 callback = this.onClick;
        if (callback != null) {
            callback.invoke();
        }
    }

    /** The press was abandoned (moved away, consumed elsewhere, cancelled). */
    public void onReset(boolean touch) {
        cancelPress();
    }

    public void onGestureReset(boolean touch) {
        onReset(touch);
    }

    /** Whether this node took the down of the click key now held, so that only its up clicks. */
    private boolean keyPressed;

    @Override
    public boolean handlePreKeyEvent(KeyEvent event) {
        return false;
    }

    /**
     * The key pass (the node or one inside it has focus): a click key's first down presses the
     * node, its up clicks; an up whose down went elsewhere is left alone.
     */
    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getRepeatCount() == 0 && onKeyDown(event)) {
                this.keyPressed = true;
                return true;
            }
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && this.keyPressed && isClickKey(event)) {
            this.keyPressed = false;
            onKeyUp(event);
            return true;
        }
        return false;
    }

    /** Enter, the centre key and space press the node from the keyboard. */
    public boolean onKeyDown(KeyEvent event) {
        if (!this.enabled || !isClickKey(event) || this.pendingAction != null) {
            return false;
        }
        startPress();
        return true;
    }

    public void onKeyUp(KeyEvent event) {
        if (this.enabled && isClickKey(event)) {
            releasePress(0L, false);
            onClick();
        }
    }

    private static boolean isClickKey(KeyEvent event) {
        int code = event.getKeyCode();
        return code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER
                || code == KeyEvent.KEYCODE_SPACE;
    }

    /**
     * How far past each side of a node of this size a pointer may move and still press it, so
     * the touch target is at least 48 dp square (width in the high half, as floats).
     */
    public final long extendedTouchPadding(long size) {
        float minimum = 48f * Resources.getSystem().getDisplayMetrics().density;
        float horizontal = Math.max(0f, (minimum - (int) (size >> 32)) / 2f);
        float vertical = Math.max(0f, (minimum - (int) size) / 2f);
        return ((long) Float.floatToRawIntBits(horizontal) << 32) | (Float.floatToRawIntBits(vertical) & 0xFFFFFFFFL);
    }

    public final long extendedBounds(long size) {
        return extendedTouchPadding(size);
    }

    /** Reports a new press to the source, if there is one; a press still open is cancelled first. */
    private void startPress() {
        this.state = "waiting";
        if (this.executor == null) {
            return;
        }
        cancelPress();
        NoOpAction press = new NoOpAction();
        this.executor.post(press);
        this.pendingAction = press;
    }

    private void cancelPress() {
        NoOpAction press = this.pendingAction;
        this.pendingAction = null;
        if (press != null && this.executor != null) {
            this.executor.post(new CancelAction(press));
        }
    }
}
