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

    // A stop page's rows (StopDetailsContent).

    /** True when one of a vehicle's order stations (ids) is the stop. */
    public static boolean hasFlagValue(StringEntry stop, int[] ids) {
        for (int id : ids) {
            if (id == stop.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts a vehicle row that calls at the stop (its order stations ids) and adds the cargo kinds
     * cargoOf gives for it to the counter's bits.
     */
    public static void addRouteRow(Counter counter, StringEntry stop, int[] ids, Command cargoOf) {
        if (hasFlagValue(stop, ids)) {
            counter.count++;
            counter.bits |= ((Integer) cargoOf.invoke(stop)).intValue();
        }
    }

    /** A station's name by id, from the snapshot; "" for none. */
    public static String getNamedLabel(FrameResult frame, int stationId, Composer composer) {
        Station station = (Station) CollectionUtils.getOrNull(stationId, frame.stations);
        return station != null && station.name != null ? station.name : "";
    }

    /**
     * A vehicle calling at the stop: its name, its model's (area) kind icon, the subtitle (its model),
     * the cargo aboard of its capacity and, for one bound for the stop, the label at its end; a tap
     * runs onClick.
     */
    public static void renderStop(String name, Area area, String subtitle, int load, int capacity, String homeLabel, ContentSlot3 onClick,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1524501896);
        TransportMode mode = area != null ? area.transport : null;
        ToolIcon icon = mode == TransportMode.SHIP ? ToolIcon.Ship : mode == TransportMode.AIRCRAFT ? ToolIcon.Airport
                : mode == TransportMode.ROAD ? ToolIcon.Bus : ToolIcon.Train;
        RestartableLambda iconContent = ComposableLambdas.rememberComposableLambda(-1524501897, (ThreeArgFunction) (scope, c, ch) -> {
            Composer inner = (Composer) c;
            PageUiKt.Icon(icon, ((ColorScheme) inner.consume(ThemeLocals.colors)).textDim, (Modifier) scope, inner, 0);
            return Unit.INSTANCE;
        }, composer);
        PageUiKt.renderListItem(name, null, iconContent, null, homeLabel, subtitle, load + " / " + capacity, null, false, onClick, 1, null, null,
                composer, 0, 0, 2 | 8 | 128 | 256 | 2048 | 4096);
        composer.end(false);
    }
}
