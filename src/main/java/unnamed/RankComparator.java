package unnamed;

import java.util.Comparator;

/**
 * The primary order of SwitchingComparator's default mode and mode 11, refined there by the pair's
 * first value (or the number itself): RoutePlannerRest ranks candidate cells by their distance to
 * the current one under mode 29 this way.
 */
public interface RankComparator extends Comparator {
}
