package unnamed;

import java.util.List;

/**
 * The region a map is set in (Region2) under the name the climate code, the pack loader and the
 * region pickers read it by. Region2 is its one implementation, so ordinal and name are the enum's.
 */
public interface ByteGrid {
    /** Every region in ordinal order (Region2.entries). */
    List regions = Region2.entries;
    List ENTRIES = Region2.entries;

    int ordinal();

    String name();
}
