package unnamed;

import java.util.List;

/**
 * The ground an industry of a pack may name, enum-style (the pack writes them in lower case): the
 * world tells land cells from water cells (all corners at level 0) and places an industry wholly on
 * the one or the other (WorldRules.canPlaceIndustry).
 */
public abstract class GroundKinds {
    public static final List names = CollectionUtils.listOf(new String[]{"LAND", "WATER"});
}
