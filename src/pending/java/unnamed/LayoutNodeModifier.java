/*
 * Drives a view-backed handle created by effectFactory from a source offset supplied by inputRef
 * and a lazily derived size, and reports handle size changes to listener. updateSize computes the
 * offset, creates the handle through recreateHandle when none exists, and pushes progress to it.
 * updateLastSize then compares the handle's size with the last one seen. Attaching starts read
 * observation, an event channel that draw feeds after each content pass, and a coroutine;
 * detaching dismisses and drops the handle. Density and host view are resolved from the node once
 * and then cached.
 */
package unnamed;

import android.view.View;

public final class LayoutNodeModifier extends BaseNode implements DrawModifier, LayoutModifier, StateListener, FocusModifier {
    public ProgressCallback callback;
    public Density density;
    public DerivedState sharedState;
    public SizeHolder lastSize;
    public long lastOffset;
    public Command inputRef;
    public SizeListener listener;
    public float startRadius;
    public float alpha;
    public float elevation;
    public boolean enabled;
    public boolean visible;
    public long packedSize;
    public final ParcelableMutableState state;
    public EventChannel textContent;
    public View hostView;
    public HandleFactory effectFactory;

    public LayoutNodeModifier(Command inputRef, SizeListener listener, HandleFactory effectFactory) {
        this.inputRef = inputRef;
        this.listener = listener;
        // NaN marks startRadius, alpha and elevation as unset; packedSize and lastOffset start at
        // the same constant that updateSize compares masked offsets against.
        this.startRadius = Float.NaN;
        this.enabled = true;
        this.packedSize = 9205357640488583168L;
        this.alpha = Float.NaN;
        this.elevation = Float.NaN;
        this.visible = true;
        this.effectFactory = effectFactory;
        LocalKeys l = LocalKeys.DEFAULT;
        this.state = new ParcelableMutableState(null, l);
        this.lastOffset = 9205357640488583168L;
    }

    @Override
    public final void onAttach() {
        observeReads();
        // The channel exists only after attach, so draw sends no signal before then.
        this.textContent = ListUtils.create(0, 7, null);
        CoroutineBuilders.launch(getScope(), null, new CoroutineBlock(this, null, (byte) 1), 1);
    }

    @Override
    public final void onDetach() {
        ProgressCallback callback = this.callback;
        if (callback != null) {
            ((ProgressHandle) callback).dismiss();
        }
        // Clearing the reference makes the next updateSize build a fresh handle through
        // recreateHandle.
        this.callback = null;
    }

    @Override
    public final void observeReads() {
        IntRangeFactory.register(this, new ViewLambda(this, (byte) 0));
    }

    public final long resolveSize() {
        DerivedState holder = this.sharedState;
        if (holder == null) {
            // The derived holder is built on first use and then reused, so later calls only read
            // its current value.
            holder = SharedStates.createHolder(new ViewLambda(this, (byte) 2));
            this.sharedState = holder;
        }
        return ((Selection) holder.getValue()).value;
    }

    public final void recreateHandle() {
        ProgressCallback callback = this.callback;
        if (callback != null) {
            ((ProgressHandle) callback).dismiss();
        }
        View currentView = this.hostView;
        // The view and density are looked up only when not already cached, and each result is
        // written back in the same statement.
        View view = this.hostView = currentView == null ? CollectionUtils.findView(this) : currentView;
        Density currentDensity = this.density;
        Density density = this.density = currentDensity == null ? ProfileUtils.getNodeCoordinator(this).density : currentDensity;
        // The handle is built from the current enabled, packedSize, alpha, elevation, visible and
        // startRadius values, so later changes to them apply only when recreateHandle runs again.
        this.callback = this.effectFactory.create(view, this.enabled, this.packedSize, this.alpha, this.elevation, this.visible, density, this.startRadius);
        updateLastSize();
    }

    @Override
    public final void draw(DrawDelegateNode drawNode) {
        drawNode.drawContent2();
        ValueConverter channel = this.textContent;
        if (channel != null) {
            channel.convert(Unit.INSTANCE);
        }
    }

    public final void updateSize() {
        Density density = this.density;
        if (density == null) {
            density = ProfileUtils.getNodeCoordinator(this).density;
            this.density = density;
        }
        long sourceOffset = ((Selection) this.inputRef.invoke(density)).value;
        // If either the source offset or the resolved size equals the constant after masking,
        // there is no usable position: lastOffset is reset, and any handle is dismissed but kept.
        if ((sourceOffset & 9223372034707292159L) == 9205357640488583168L || (9223372034707292159L & resolveSize()) == 9205357640488583168L) {
            this.lastOffset = 9205357640488583168L;
            ProgressCallback callback = this.callback;
            if (callback != null) {
                ((ProgressHandle) callback).dismiss();
                return;
            }
            return;
        }
        // resolveSize is called a second time here and reads the holder's value again.
        this.lastOffset = Selection.offsetBy(resolveSize(), sourceOffset);
        if (this.callback == null) {
            recreateHandle();
        }
        ProgressCallback callback = this.callback;
        if (callback != null) {
            callback.onProgress(this.startRadius, this.lastOffset, 9205357640488583168L);
        }
        updateLastSize();
    }

    public final void updateLastSize() {
        ProgressCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        Density density = this.density;
        if (density == null) {
            return;
        }
        ProgressHandle progressHandle = (ProgressHandle) callback;
        long currentSize = progressHandle.getSize();
        SizeHolder holder = this.lastSize;
        // A null lastSize means the first call always notifies the listener; after that it fires
        // only when the handle's size differs from the recorded one.
        if (holder == null || currentSize != holder.value) {
            SizeListener listener = this.listener;
            if (listener != null) {
                long size = progressHandle.getSize();
                // The raw size is converted and then mapped through density before being wrapped
                // for the listener.
                long convertedSize = AppHelpers.toSize(size);
                long offset = density.convert(convertedSize);
                listener.dispatch(new PointerOffset(offset));
            }
            long newSize = progressHandle.getSize();
            this.lastSize = new SizeHolder(newSize);
        }
    }

    @Override
    public final void registerValues(ValueListener valueListener) {
        valueListener.register(InputCategory.DEFAULT, new ViewLambda(this, (byte) 1));
    }

    @Override
    public final void setDrawData(DrawDataHolder drawData) {
        this.state.setValue(drawData);
    }
}
