package unnamed;

/**
 * A view model of an activity, taken lazily: the first read looks it up in the owner's view-model
 * store under the key its type and factory give, and has the factory make it when the store holds
 * none. Since the store outlives a configuration change, the recreated activity reads the same
 * model.
 */
public final class CacheEntry implements Lazy {
    // Not final: the other holders that go by this name have constructors of their own, which
    // leave these unset.
    public ViewModelStoreOwner owner;
    public Object type;
    public DefaultFactory factory;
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
}
