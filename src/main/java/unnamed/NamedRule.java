/*
 * Holds a named rule with a value provider and a tag set. It also exposes two shared tables: a
 * fixed list of keywords, and a map from function names to integer pairs.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class NamedRule {

    public static final List keywords = Launcher.listOf(new String[] {"month", "year", "level", "base", "carried", "wet", "snow", "mud", "ice", "stations", "made"});
    public static final Map functionTable;
    public final String name;
    public final ValueProvider2 type;
    public final HashSet tags;

    static {
        // Each name maps to a pair of ints. For clamp, abs, brought and stock the two ints are
        // equal.
        functionTable = SimUtilsKt.pairsToMap(new Pair2[] {new Pair2("min", new Pair2(2, 64)), new Pair2("max", new Pair2(2, 64)), new Pair2("clamp", new Pair2(3, 3)), new Pair2("abs", new Pair2(1, 1)), new Pair2("pick", new Pair2(2, 64)), new Pair2("brought", new Pair2(1, 1)), new Pair2("stock", new Pair2(1, 1))});
    }

    public NamedRule(String name, ValueProvider2 type, HashSet tags) {
        this.name = name;
        this.type = type;
        this.tags = tags;
    }

    @Override
    public final String toString() {
        // Only the name appears, so rules with the same name but different types or tags print
        // alike.
        return this.name;
    }

}
