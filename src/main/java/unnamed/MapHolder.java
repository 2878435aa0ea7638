/*
 * Wraps a single mutable raw-typed HashMap, exposed directly as a public field.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap entries = new HashMap<>();
}
