package unnamed;

/**
 * A train as the fleet screens show it, its head on cell (x, y): its row values, the depot it
 * belongs to and its length in cars.
 */
public final class Game extends FleetRow {
    public final int gameId;
    public final int[] orders;
    public final int homeId;
    public final int carCount;

    public Game(TrainConsist train, int x, int y) {
        super(train.trainId, train.getOwner(), train.label, train.groupId, stationsOf(train.orderQueue), x, y, !train.isStopped);
        this.gameId = train.trainId;
        this.orders = this.stops;
        this.homeId = train.fallbackIndex;
        this.carCount = train.wagons.size();
    }
}
