package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The region a map is set in. It shapes the climate and the place names: the share of French
 * names and the words towns are named with follow the ordinal, so the order is fixed.
 */
public enum Region2 implements ByteGrid {
    MIXED,
    PRAIRIES,
    SHIELD,
    ROCKIES,
    MARITIMES,
    NORTH;

    // In ordinal order, for the region pickers.
    public static final List entries = Arrays.asList(values());
    // The same, as the save reader checks a saved ordinal against it.
    public static final sb0 VALUES = new sb0(values());
}
