/*
 * Holds a single static raw ArrayList, shared by every caller as entries.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PendingItems {
	public static final ArrayList entries = new ArrayList<>();
}
