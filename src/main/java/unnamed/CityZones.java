package unnamed;

import java.util.List;

public abstract class CityZones {
    /**
     * Zone names ordered from outskirts to centre. A zone's position in this list is its index.
     */
    public static final List ZONE_NAMES = CollectionUtils.listOf(new String[]{"outskirts", "suburbs", "inner", "centre"});
    // The same list under the name the pack checks read it by.
    public static final List zones = ZONE_NAMES;
}
