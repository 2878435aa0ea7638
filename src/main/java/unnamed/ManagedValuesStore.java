package unnamed;

import java.util.HashMap;

/**
 * Values a composition keeps by key while the store is installed in it. A store enters one
 * composition once; released, it keeps nothing more.
 */
public final class ManagedValuesStore {
    public boolean entered;
    public boolean released;
    public final HashMap<Object, Object> values = new HashMap<>();

    /** Entering starts from no kept values: those of an earlier use are not carried in. */
    public final void onEnter() {
        this.values.clear();
    }
}
