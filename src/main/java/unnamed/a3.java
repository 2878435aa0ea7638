package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Helpers under the short name some screens call: s sets a layout node's key hash and runs the
 * node's per-pass hook (NodeUpdater.updateHash); k joins three strings.
 */
public final class a3 {
    private a3() {
    }

    public static void s(int hash, Composer composer, Function2 setKeyHash, Composer updating, Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }
}
