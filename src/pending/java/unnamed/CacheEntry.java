package unnamed;

/**
 * A view model of an activity, taken lazily: the first read looks it up in the owner's view-model
 * store under the key its type and factory give, and has the factory make it when the store holds
 * none. Since the store outlives a configuration change, the recreated activity reads the same
 * model.
 */
public final class CacheEntry implements Lazy {
    public final ViewModelStoreOwner owner;
    public final Object type;
    public final DefaultFactory factory;
    public Disposable model;

    public CacheEntry(ViewModelStoreOwner owner, Object type, DefaultFactory factory) {
        this.owner = owner;
        this.type = type;
        this.factory = factory;
    }

    @Override
    public final Object getValue() {
        Disposable cached = this.model;
        if (cached != null) {
            return cached;
        }
        ViewModelStore store = this.owner.getViewModelStore();
        String key = TypeClass.keyOf(this.type, this.factory);
        Disposable found = store.get(key);
        if (found == null) {
            found = this.factory.create();
            store.put(key, found);
        }
        this.model = found;
        return found;
    }

    public final boolean isInitialized() {
        return this.model != null;
    }
}
