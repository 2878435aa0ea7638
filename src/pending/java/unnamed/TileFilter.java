package unnamed;

/**
 * Predicates over ids that the world's lists are filtered with; each constructor form is one of
 * them. (server, world): a company id queued on the host for players to take over, accepted (so
 * dropped from the queue) once its company is no longer there to play (InterchangeServer.isVisible
 * fails), as the older host's join did with its known ids.
 */
public final class TileFilter implements Command {
    public final Object first;
    public final Object second;

    public TileFilter(InterchangeServer server, WorldMap world) {
        this.first = server;
        this.second = world;
    }

    @Override
    public final Object invoke(Object id) {
        WorldMap world = (WorldMap) this.second;
        return Boolean.valueOf(!InterchangeServer.isVisible(world, ((Integer) id).intValue()));
    }
}
