package unnamed;

import android.util.LruCache;

/**
 * Recent text layouts by key: the last capacity of them, or only the last one when capacity is 1
 * (then cache is null and key and value hold it).
 */
public final class TextLayoutCache {
    public final LruCache cache;
    public Object key;
    public Object value;

    public TextLayoutCache(int capacity) {
        this.cache = capacity > 1 ? new LruCache(capacity) : null;
    }
}
