package unnamed;

import java.util.List;

/** Drops the entries of a world list that predicate accepts, in place. */
public final class Removal {
    private Removal() {
    }

    public static void removeMatching(List list, Command predicate) {
        CollectionsUtil.removeIfMutable(list, predicate);
    }
}
