package unnamed;

import java.util.Comparator;

/**
 * The kind-switched comparator whose order SwitchingComparator's tie-breaking modes (2, 23, and
 * the Rest modes 7, 9, 10, 12, 14, 19, 27) refine: callers pass a FocusComparator as their key,
 * e.g. CompanyNames mode 2 over FocusComparator kind 10 (towns, most populous first).
 */
public interface BaseComparator extends Comparator {
}
