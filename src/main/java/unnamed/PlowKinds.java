package unnamed;

import java.util.List;

/**
 * The plows a pack's vehicle may name, as the pack check lists them to the pack's author: a wedge
 * or rotary plow on wagons and road vehicles, a one-way plow on road vehicles only.
 */
public abstract class PlowKinds {
    public static final List names = CollectionUtils.listOf(new String[]{"wedge", "rotary", "oneway"});
}
