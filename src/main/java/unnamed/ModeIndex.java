package unnamed;

/**
 * The news panel's switch over a vehicle model's TransportMode: 1 road, 2 ship, 3 aircraft, and 0
 * for the rail kinds (engine, wagon, tender), which take the rail icon.
 */
public final class ModeIndex {
    public static final int[] BY_MODE = new int[TransportMode.values().length];

    static {
        BY_MODE[TransportMode.ROAD.ordinal()] = 1;
        BY_MODE[TransportMode.SHIP.ordinal()] = 2;
        BY_MODE[TransportMode.AIRCRAFT.ordinal()] = 3;
    }

    private ModeIndex() {
    }
}
