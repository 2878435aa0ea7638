package unnamed;

/**
 * World helpers under the name the new-game path calls them by.
 */
public final class TextFieldUtils {
    private TextFieldUtils() {
    }

    /**
     * The start money of a freshly built map: what its first company was given, which the
     * WorldMap constructor draws from the start year. A game opened in the editor keeps it as the
     * scenario's money.
     */
    public static long computeTime(WorldMap map) {
        return ((StreamState) map.companies.get(0)).baseTime;
    }

    /** The display name of a tile mode (see TileArrayUtils). */
    public static String tileModeToString(int tileMode) {
        return TileArrayUtils.tileModeName(tileMode);
    }

    // The numbered name (Road vehicle %1$d) a road vehicle shows while it has none of its own.
    private static final StringResourceEntry ROAD_VEHICLE_N = (StringResourceEntry) new StringResourceGroupB((byte) 21).invoke();

    /** A road vehicle row's name, or "Road vehicle n" (its index + 1) while it has no name. */
    public static String getLabel(Player roadVehicle, Composer composer) {
        return roadVehicle.name.length() == 0
                ? ComposerUtil.formatString(ROAD_VEHICLE_N, new Object[]{Integer.valueOf(roadVehicle.id + 1)}, composer) : roadVehicle.name;
    }

    /** A company's value (SharedUtils.computeTotalWeight) as the rivals weigh a takeover by it. */
    public static long computeTotalCost(WorldMap world, StreamState company) {
        return SharedUtils.computeTotalWeight((ActionState) company, world);
    }
}
