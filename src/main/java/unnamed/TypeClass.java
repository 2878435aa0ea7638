package unnamed;

/**
 * The type a view model is filed under in a view-model store, named after the class of the object
 * it is made from.
 */
public final class TypeClass {
    /**
     * Keys start as the provider's default keys do, so they never clash with the fixed keys of the
     * saved-state models in the same store.
     */
    public static final String KEY_PREFIX = "androidx.lifecycle.ViewModelProvider.DefaultKey:";

    public final Class type;

    public TypeClass(Object instance) {
        this.type = instance.getClass();
    }

    /**
     * The store key of a model: the type it is filed under, then the kind of factory that makes
     * it, so two models of one owner made by different factories stay apart.
     */
    public static final String keyOf(Object type, DefaultFactory factory) {
        Class named = type instanceof TypeClass ? ((TypeClass) type).type : type.getClass();
        return KEY_PREFIX + named.getName() + ":" + factory.kind;
    }
}
