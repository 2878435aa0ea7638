package unnamed;

/**
 * The train dynamics of the tick loop: how much a consist's speed (65536/2700 units to a km/h)
 * may change in one tick. It gains that much at full power, less in bad weather, and loses as much
 * when it brakes.
 */
public final class Dynamics {
    // A lone engine's change per tick; each car it pulls shares it. Never below 2, so a long
    // train still gets going and still stops.
    static final int ENGINE_ACCELERATION = 32;
    static final int MIN_ACCELERATION = 2;

    private Dynamics() {
    }

    /**
     * ENGINE_ACCELERATION times the share of the consist's cars that are engines (Area.isActive):
     * 32 for an engine alone, 8 for an engine with three cars, 16 for two engines with two cars.
     */
    public static int accelerationOf(TrainConsist consist) {
        // All cars, tenders too (wagonIds holds the engines alone).
        int cars = consist.wagonLengths.length;
        int engines = 0;
        for (int id : consist.wagonLengths) {
            Area model = consist.network.getArea(id);
            if (model != null && model.isActive()) {
                engines++;
            }
        }
        if (cars < 1) {
            return MIN_ACCELERATION;
        }
        return Math.max(MIN_ACCELERATION, ENGINE_ACCELERATION * engines / cars);
    }
}
