package unnamed;

/**
 * A train as the fleet screens show it: its row values, the depot it belongs to and its length in
 * cars.
 */
public final class Game extends FleetRow {
    public final int gameId;
    public final int[] orders;
    public final int homeId;
    public final int carCount;

    public Game(Train train) {
        super(train.id, train.owner, train.name, -1, stationsOf(train.orders), train.x, train.y, !train.stopped);
        this.gameId = train.id;
        this.orders = this.stops;
        this.homeId = train.depot;
        this.carCount = train.consist.size();
    }
}
