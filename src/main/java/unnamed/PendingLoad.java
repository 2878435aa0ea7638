package unnamed;

/**
 * Several holders share this name; the no-arg form is the host's TCP listener: the connection
 * options, the handler each accepted connection goes to, the bound server socket and the accept
 * thread (TaskRunner kind 9 runs the accept loop over these). The two-argument form is a loaded
 * emoji font: its typeface and the emoji metadata read from it (TaskRunner kind 6 makes it). The
 * three-argument form asks an owner's view-model store for a model (see get).
 */
public final class PendingLoad {
    public Object listener;
    public Object connectHandler;
    public Object socket;
    public Object thread;
    public final android.graphics.Typeface typeface;
    // A FontMetadata; typed loosely so this file needs nothing outside the build.
    public final Object metadata;
    public ViewModelStore store;
    public DisposableFactory factory;
    public CreationExtras extras;

    public PendingLoad() {
        this.typeface = null;
        this.metadata = null;
    }

    public PendingLoad(android.graphics.Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public PendingLoad(ViewModelStore store, DisposableFactory factory, CreationExtras extras) {
        this.typeface = null;
        this.metadata = null;
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    /**
     * The model the store holds under key; when it holds none, or one that is not of type, the
     * factory makes one with the extras and the store keeps it under key.
     */
    public final Disposable get(kotlin.reflect.KClass type, String key) {
        Disposable model = this.store.get(key);
        if (model != null && type.isInstance(model)) {
            return model;
        }
        model = this.factory.create(type, this.extras);
        this.store.put(key, model);
        return model;
    }
}
