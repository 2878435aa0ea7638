package unnamed;

import java.util.List;

/**
 * Helpers under the name these callers use.
 */
public abstract class GameUtil {
    /**
     * A read-only list of the elements, in their order.
     */
    public static List listOf(Object[] elements) {
        return CollectionUtils.listOf(elements);
    }

    /**
     * runBlocking with no context of its own: block runs on the calling thread, which it blocks
     * until block completes.
     */
    public static Object runBlockingDefault(ComposeFunction block) {
        return CoroutineBuilders.runBlocking(EmptyContext.INSTANCE, block);
    }

    // The numbered names a vehicle shows while it has none of its own (Train %1$d, Ship %1$d,
    // Aircraft %1$d), from the string tables.
    private static final StringResourceEntry TRAIN_N = (StringResourceEntry) new StringResourceProvider7((byte) 29).invoke();
    private static final StringResourceEntry SHIP_N = (StringResourceEntry) new StringResourceSource3((byte) 25).invoke();
    private static final StringResourceEntry AIRCRAFT_N = (StringResourceEntry) new StringResourceFactory((byte) 24).invoke();

    /** A train row's name, or "Train n" (its index + 1) while the train has no name. */
    public static String getTitleText(Game train, Composer composer) {
        return nameOrNumbered(train, TRAIN_N, composer);
    }

    /** A ship row's name, or "Ship n" (its index + 1) while the ship has no name. */
    public static String getDockLabel(Enemy ship, Composer composer) {
        return nameOrNumbered(ship, SHIP_N, composer);
    }

    /** An aircraft row's name, or "Aircraft n" (its index + 1) while the aircraft has no name. */
    public static String getLabel(FleetRow aircraft, Composer composer) {
        return nameOrNumbered(aircraft, AIRCRAFT_N, composer);
    }

    // An empty name shows as the numbered one, with the index counted from 1.
    private static String nameOrNumbered(FleetRow row, StringResourceEntry numbered, Composer composer) {
        return row.name.length() == 0 ? ComposerUtil.formatString(numbered, new Object[]{Integer.valueOf(row.id + 1)}, composer) : row.name;
    }

    // A rival's planned network in the save's form (RouteSet.read, write).
    public static RouteSet readRouteSet(SaveReader reader, WorldMap world) {
        return RouteSet.read(reader, world);
    }

    public static void writeRouteSet(BufferWriter writer, RouteSet network) {
        RouteSet.write(writer, network);
    }

    // The rivals' takeover test (RivalPlanner.planMoves): a company that has stopped trading is
    // for sale, at its value (Objectives.handle sells it so to any buyer).
    public static boolean isSettled(WorldMap world, StreamState company) {
        return Objectives.isFailing(company);
    }

    public static long clampedCost(WorldMap world, StreamState company) {
        return Objectives.value(world, company);
    }
}
