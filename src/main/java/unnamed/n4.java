package unnamed;

import java.util.List;

/**
 * List building under the short name the save code uses.
 */
public final class n4 {
    private n4() {
    }

    // A read-only list of the one element.
    public static List I(Object element) {
        return CollectionUtils.singletonList(element);
    }

    // A fixed-size list over the array itself; no elements give the shared empty list.
    public static List J(Object[] elements) {
        return CollectionUtils.listOf(elements);
    }

    // An index counted in an int went past Integer.MAX_VALUE.
    public static void c0() {
        CollectionUtils.throwIndexOverflow();
    }

    // Modifier materializing under the short names MultiFunction cases 6 and 8 call: composed
    // elements are expanded in composer's current group (Launcher.materialize).
    public static Modifier L(Composer composer, s51 modifier) {
        return Launcher.materialize(composer, (Modifier) modifier);
    }

    public static Modifier M(Composer composer, s51 modifier) {
        return Launcher.materialize(composer, (Modifier) modifier);
    }

    // The semantics modifier (f02.a) under the short name DialogOverlay calls it by.
    public static Modifier A(UiModifier modifier, Command properties) {
        return f02.a(modifier, properties);
    }
}
