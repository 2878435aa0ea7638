/*
 * A registry whose entries iterate in insertion order, as LinkedHashMap keeps them.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedRegistry extends RegistryBase {
	public final LinkedHashMap entries = new LinkedHashMap<>();
}
