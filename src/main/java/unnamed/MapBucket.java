/*
 * Stores two fixed ints given at construction, a mutable count starting at zero, and a list and
 * map that start empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapBucket
{
    public int count;
    public final int primary;
    public final int secondary;
    public final ArrayList entries;
    public final HashMap index;

    public MapBucket(final int primary, final int secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.entries = new ArrayList<>();
        this.index = new HashMap<>();
    }
}
