/*
 * Links a ContentHolder's state provider to a lifecycle: attach adds this as an observer and
 * registers the provider under the tag, and ON_DESTROY removes the observer and clears the flag so
 * attach can run again.
 */
package unnamed;

public final class LifecycleAttacher implements LifecycleObserver, AutoCloseable {
    public boolean attached;
    public final String tag;
    public final ContentHolder owner;

    public LifecycleAttacher(String str, ContentHolder contentHolder) {
        this.tag = str;
        this.owner = contentHolder;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
    }

    public final void attach(AnimationEndResult animationEndResult, LifecycleRegistry lifecycleRegistry) {
        // Both arguments are null-checked through getClass before any state changes.
        animationEndResult.getClass();
        lifecycleRegistry.getClass();
        if (!this.attached) {
            this.attached = true;
            lifecycleRegistry.addObserver(this);
            animationEndResult.registerProvider(this.tag, (StateProvider) this.owner.content.provider);
            return;
        }
        // A repeated attach while attached only logs an error and registers nothing.
        Logger.error("Already attached to lifecycleOwner");
    }

    @Override // unnamed.LifecycleObserver
    public final void onStateChanged(LifecycleOwner resultProvider, LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            resultProvider.getLifecycle().removeObserver(this);
        }
    }
}
