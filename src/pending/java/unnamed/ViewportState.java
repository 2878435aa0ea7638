/*
 * Holds the state of an editable text viewport. That state is an EditState seeded with empty rich
 * text and a zero selection, plus observable mutable states for visibility, zoom, size, handle
 * mode, hover, drag, press, selection, enabled, hover and focus. Scroll and target offsets are
 * kept as TextSelection values. Three StateCallback listeners are built with this object and kinds
 * 1, 2 and 3, so they share this state. density, contentProvider, rootNode, gestureState,
 * layoutInfo, lastTime and initialized are plain fields.
 */
package unnamed;

public final class ViewportState {
    public final EditState snapshotHolder;
    public final ParcelableMutableState visibleState;
    public final ParcelableMutableState zoomState;
    public final ParcelableMutableState lastSize;
    public final ParcelableMutableState status;
    public final ParcelableMutableState hoverState;
    public final ParcelableMutableState dragging;
    public final ParcelableMutableState pressed;
    public final ParcelableMutableState selected;
    public final ParcelableMutableState enabledState;
    public final CacheEntry cache;
    public final ParcelableMutableState hovered;
    public final ParcelableMutableState focused;
    public Command contentProvider;
    public final StateCallback onTapListener;
    public final StateCallback onDragListener;
    public final StateCallback onScrollListener;
    public final PaintHandle timer;
    public final ParcelableMutableState scrollOffset;
    public final ParcelableMutableState targetOffset;
    public final InputController dataSource;
    public TextEngine density;
    public final ScopeUpdate layoutDirection;
    public boolean initialized;
    public long lastTime;
    public NodeCoordinates rootNode;
    public RichText gestureState;
    public InputSession layoutInfo;

    public ViewportState(TextEngine density, ScopeUpdate layoutDirection, InputController dataSource) {
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.dataSource = dataSource;
        EditState editState = new EditState((byte) 7, false);
        RichText emptyText = RichTexts.EMPTY;
        long j = TextSelection.ZERO;
        TextValue initialValue = new TextValue(emptyText, j, null);
        editState.value = initialValue;
        // The buffer is built from the same empty text and selection as the value, so the two
        // agree before any edit.
        editState.buffer = new EditBuffer(emptyText, initialValue.selection);

        this.snapshotHolder = editState;
        // One FALSE seeds every boolean state, and enabledState alone starts as TRUE.
        Boolean bool = false;
        this.visibleState = StateFactory.mutableStateOf(bool);
        this.zoomState = StateFactory.mutableStateOf(new DimensionsHolder(0.0f));
        // lastSize starts as null, so getLastSize returns null until a size is stored.
        this.lastSize = StateFactory.mutableStateOf(null);
        this.status = StateFactory.mutableStateOf(HandleMode.None);
        this.hoverState = StateFactory.mutableStateOf(bool);
        this.dragging = StateFactory.mutableStateOf(bool);
        this.pressed = StateFactory.mutableStateOf(bool);
        this.selected = StateFactory.mutableStateOf(bool);
        // initialized is already true when construction finishes, before rootNode is set.
        this.initialized = true;
        this.enabledState = StateFactory.mutableStateOf(Boolean.TRUE);
        this.cache = new CacheEntry(dataSource);
        this.hovered = StateFactory.mutableStateOf(bool);
        this.focused = StateFactory.mutableStateOf(bool);
        this.contentProvider = new TaggedEffectHandler((byte) 4);
        this.onTapListener = new StateCallback(this, (byte) 1);
        this.onDragListener = new StateCallback(this, (byte) 2);
        this.onScrollListener = new StateCallback(this, (byte) 3);
        this.timer = DirectionTables.createPaint();
        this.lastTime = Color2.UNSPECIFIED;
        this.scrollOffset = StateFactory.mutableStateOf(new TextSelection(j));
        this.targetOffset = StateFactory.mutableStateOf(new TextSelection(j));
    }


    public final HandleMode getStatus() {
        return (HandleMode) this.status.getValue();
    }

    public final boolean isVisible() {
        return (Boolean) this.visibleState.getValue();
    }

    /**
     * Returns rootNode only while it reports being attached, so an unset or detached node gives
     * null.
     */
    public final NodeCoordinates getAttachedNode() {
        NodeCoordinates lastCoordinate = this.rootNode;
        if (lastCoordinate != null) {
            if (!lastCoordinate.isAttached()) {
                lastCoordinate = null;
            }
        }


        return lastCoordinate;
    }

    public final LayoutProxy getLastSize() {
        return (LayoutProxy) this.lastSize.getValue();
    }

    /**
     * The packed long is wrapped in a TextSelection, so readers of targetOffset and scrollOffset
     * always see a TextSelection.
     */
    public final void setTargetOffset(long j) {
        this.targetOffset.setValue(new TextSelection(j));
    }

    public final void setScrollOffset(long newOffset) {
        this.scrollOffset.setValue(new TextSelection(newOffset));
    }
}
