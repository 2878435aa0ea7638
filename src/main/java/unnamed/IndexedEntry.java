/*
 * Holds a LifecycleCallbacks item with an int index, both fixed once built.
 */
package unnamed;

public class IndexedEntry {
	public final LifecycleCallbacks item;
	public final int index;

	public IndexedEntry(final LifecycleCallbacks lifecycleOwner, final int n) {
		item = lifecycleOwner;
		index = n;
	}
}
