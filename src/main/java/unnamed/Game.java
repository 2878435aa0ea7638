package unnamed;

/**
 * A train as the fleet screens show it, its head on cell (x, y): its row values, the depot it
 * belongs to and its length in cars, and what its status line tells (the tick loop's state of
 * the consist): its speed in km/h and current order, in a depot, being cleared away after a
 * sale or a crash, broken down, held by snow or stuck, slowed by the curves ahead, bound for
 * service, dwelling at a stop, or waiting on a train or a signal.
 */
public final class Game extends FleetRow {
    public final int gameId;
    public final int[] orders;
    public final int homeId;
    public final int carCount;
    public final int speed;
    public final int currentOrder;
    public final boolean removed;
    public final boolean halted;
    public final boolean blocked;
    public final boolean slowed;
    public final boolean servicing;
    public final boolean atStop;
    public final boolean waiting;

    public Game(TrainConsist train, int x, int y) {
        super(train.trainId, train.getOwner(), train.label, train.groupId, stationsOf(train.orderQueue), x, y, !train.isStopped);
        this.gameId = train.trainId;
        this.orders = this.stops;
        this.homeId = train.fallbackIndex;
        this.carCount = train.wagons.size();
        // The consist's speed is in 65536ths of 2700 km/h.
        this.speed = (int) (train.speed * 2700L / 65536L);
        this.currentOrder = train.order;
        this.inDepot = train.inDepot;
        this.removed = train.removalCountdown > 0;
        this.halted = train.breakdownTicks > 0;
        this.blocked = train.snowWarned || train.stuckWarned;
        this.slowed = train.brakeReason != 0;
        this.servicing = train.needsService;
        this.atStop = train.waitTicks > 0;
        this.waiting = train.isWaiting;
    }
}
