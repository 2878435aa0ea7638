/*
 * Typed string resource that adds no state of its own.
 */
package unnamed;

import java.util.Set;

public class StringResourceEntry extends ResourceEntry {
    public StringResourceEntry(String str, Set<ResourceItem> set) {
        // Both the resource key and its per-locale item set are handed to ResourceEntry.
        super(str, set);
    }
}
