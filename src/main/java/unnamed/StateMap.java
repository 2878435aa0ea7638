/*
 * Disposable that owns one insertion-ordered, raw-typed LinkedHashMap, exposed as a public field.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StateMap extends Disposable {
    public final LinkedHashMap map = new LinkedHashMap<>();
}
