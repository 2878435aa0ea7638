package unnamed;

/**
 * Helpers under the name these callers use: a value held within a range (Kotlin's coerceIn) and
 * the composition's produced state.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int minimum, int maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static double clamp(double value, double minimum, double maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static int clampInt(int value, int minimum, int maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static float clampFloat(float value, float minimum, float maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static int coerceInInt(int value, int minimum, int maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static float coerceInFloat(float value, float minimum, float maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    /**
     * A state that starts at initialValue and that producer sets from a coroutine, restarted
     * when key changes.
     */
    public static ParcelableMutableState produceState(Object initialValue, Object key, ComposeFunction producer, Composer composer, int changed) {
        return StateFactory.produceState(initialValue, key, producer, composer, changed);
    }

    /**
     * A vehicle of group left the owner's fleet of kind (1 road vehicles): when none of
     * its road vehicles is left in the group, the owner's renewal rules for that group go with it,
     * as OrderUtils.updateConnection does for aircraft.
     */
    public static void onVehicleRemoved(WorldMap world, int owner, int kind, int group) {
        if (group < 0) {
            return;
        }
        for (Object entry : WorldMap.listForIndex(world, kind)) {
            if (entry instanceof ItemMeasureState) {
                ItemMeasureState vehicle = (ItemMeasureState) entry;
                if (vehicle.index == owner && vehicle.groupId == group) {
                    return;
                }
            }
        }
        StreamState company = (StreamState) CollectionUtils.getOrNull(owner, world.companies);
        if (company == null) {
            return;
        }
        java.util.Iterator rules = company.queue.iterator();
        while (rules.hasNext()) {
            LinkEntry rule = (LinkEntry) rules.next();
            if (rule.kind == kind && rule.groupId == group) {
                rules.remove();
            }
        }
    }

    /**
     * Sets the owner's renewal rule for a road vehicle's model within its group (groupId, -1 for
     * all the owner's vehicles of the model): renew with model, or with null drop
     * it (OrderUtils.applyUnitOrder for aircraft).
     */
    public static void applyVehicleSetting(WorldMap world, StreamState company, int kind, ItemMeasureState vehicle, Integer model) {
        int to = model != null ? model.intValue() : -1;
        RouteUtil.applyLinkUpdate(world, company, new LinkUpdate(company.channelIndex, kind, vehicle.slot, to, vehicle.groupId, model == null));
    }
}
