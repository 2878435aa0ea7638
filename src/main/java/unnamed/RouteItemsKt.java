/*
 * Holds two shared float constants, 96 and 120, assigned once in the static initializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class RouteItemsKt {

    public static final float MinTileWidth;
    public static final float MaxTileWidth;

    static {
        // Assigned here rather than at declaration, so callers read them at runtime instead of
        // inlining them.
        MinTileWidth = 96f;
        MaxTileWidth = 120f;
    }







}
