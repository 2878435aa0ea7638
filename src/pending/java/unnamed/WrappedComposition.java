package unnamed;

import com.rm.interchange.R;

public final class WrappedComposition implements Composition, LifecycleObserver {

    public final AndroidComposeView view;

    public final ComposeContainer container;

    public RestartableLambda content;
    public LifecycleHolder addedToLifecycle;

    public boolean disposed = false;

    public WrappedComposition(AndroidComposeView owner, ComposeContainer original) {
        view = owner;
        container = original;
        content = LimitTable.defaultContent;
    }

    /**
     * The teardown runs only once, but disposeComposition runs on every call.
     */
    public final void dispose() {
        if (!disposed) {
            disposed = true;
            // Clears the tag so the view no longer points at this composition.
            view.getView().setTag(R.id.wrapped_composition_tag, null);

            if (addedToLifecycle != null) {
                addedToLifecycle.removeObserver(this);
            }
            addedToLifecycle = null;

            AttachHandle v = view.attachHandle;
            if (v != null) {
                v.registration.dispose();
            }

            view.attachHandle = null;
        }

        container.disposeComposition();
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        // ON_DESTROY disposes. ON_CREATE reapplies content unless already disposed.
        if (event == LifecycleEvent.ON_DESTROY) dispose();
        else if (event == LifecycleEvent.ON_CREATE) {
            if (disposed) return;

            setContentWhenReady(content);
        }
    }

    public final void setContentWhenReady(ComposeFunction content) {
        // Content is applied only once the view reports it is ready for composition.
        DispatchFunction2 dispatchFunction2 = new DispatchFunction2(this, (RestartableLambda) content, (byte)25);
        view.setOnReadyForComposition(dispatchFunction2);
    }
}
