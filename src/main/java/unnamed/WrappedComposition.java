/*
 * Binds a composition to an AndroidComposeView and to the lifecycle of the owner that the view
 * reports once it is ready. setContent defers the content until the view is ready. On the first
 * ready callback it registers as a lifecycle observer; after that, content goes into the container
 * once the lifecycle is at least CREATED. ON_DESTROY disposes, and the disposed flag stops later
 * ready callbacks and ON_CREATE events from setting content.
 */
package unnamed;

import com.rm.interchange.R;

public final class WrappedComposition implements Composition, LifecycleObserver {

    public final AndroidComposeView view;

    public final CompositionImpl container;

    public RestartableLambda content;
    /**
     * Lifecycle this object observes; null until the first ready callback, and null again after
     * dispose.
     */
    public LifecycleRegistry addedToLifecycle;

    public boolean disposed = false;

    public WrappedComposition(AndroidComposeView owner, CompositionImpl original) {
        view = owner;
        container = original;
    }

    /**
     * The teardown runs only once; the composition is told to dispose on every call.
     */
    public final void dispose() {
        if (!disposed) {
            disposed = true;
            // Removes this composition from the view's wrapped-composition tag.
            view.getView().setTag(R.id.wrapped_composition_tag, null);

            if (addedToLifecycle != null) {
                addedToLifecycle.removeObserver(this);
            }
            addedToLifecycle = null;

            // Disposes the view's attach registration, if there is one, and clears the handle.
            AttachHandle v = view.attachHandle;
            if (v != null) {
                v.registration.dispose();
            }

            view.attachHandle = null;
        }

        container.dispose();
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        // ON_CREATE reruns setContentWhenReady with the stored content; addedToLifecycle is
        // already set by then, so the ready callback takes the branch that puts the content into
        // the container.
        if (event == LifecycleEvent.ON_DESTROY) dispose();
        else if (event == LifecycleEvent.ON_CREATE) {
            if (disposed) return;

            setContentWhenReady(content);
        }
    }

    public final void setContentWhenReady(ComposeFunction content) {
        // The callback runs once the view has an owner; it stores the content so that a later
        // ON_CREATE can apply it again.
        view.setOnReadyForComposition(owner -> {
            if (!disposed) {
                LifecycleRegistry lifecycle = ((LifecycleOwner) owner).getLifecycle();
                this.content = (RestartableLambda) content;
                if (addedToLifecycle == null) {
                    // Adding the observer brings ON_CREATE once the lifecycle is created, which
                    // sets the content.
                    addedToLifecycle = lifecycle;
                    lifecycle.addObserver(this);
                } else if (lifecycle.currentState.isAtLeast(LifecycleState.CREATED)) {
                    container.setContent(HostLocals.provideTo(view, (LifecycleOwner) owner, content));
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void setContent(kotlin.jvm.functions.Function2 content) {
        setContentWhenReady((ComposeFunction) content);
    }
}
