package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * The view models of one owner by key. It outlives a configuration change of the activity and is
 * cleared, closing every model, when the activity really ends.
 */
public final class ViewModelStore {
    public final LinkedHashMap<String, Disposable> map = new LinkedHashMap<>();

    /**
     * A model put under a key already in use replaces the old one, which is closed.
     */
    public final void put(String key, Disposable model) {
        Disposable previous = map.put(key, model);
        if (previous != null && previous != model) {
            previous.closeAll();
        }
    }

    public final Disposable get(String key) {
        return map.get(key);
    }

    public final Set<String> keys() {
        return map.keySet();
    }

    public final void clear() {
        for (Disposable model : map.values()) {
            model.closeAll();
        }
        map.clear();
    }
}
