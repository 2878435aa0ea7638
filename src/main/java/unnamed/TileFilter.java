package unnamed;

/**
 * Predicates that the world's lists are filtered with, picked by kind.
 * (server, world): a company id queued on the host for players to take over, accepted (so dropped
 * from the queue) once its company is no longer there to play (InterchangeServer.isVisible
 * fails), as the older host's join did with its known ids.
 * (world, 28): a contract that is over (the tick loop prunes world.contracts with it every 64
 * ticks): a delivery contract once its deadline day, on which Market.dailyUpdate settles it, has
 * passed; an offer of the stop rules once its months have run out, on offer or held.
 */
public final class TileFilter implements Command {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TileFilter(Object server, WorldMap world) {
        this.first = server;
        this.second = world;
        this.kind = 0;
    }

    public TileFilter(WorldMap world, byte kind) {
        this.first = world;
        this.second = world;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        WorldMap world = (WorldMap) this.second;
        if (this.kind == 28) {
            Contract contract = (Contract) arg;
            if (contract == null) {
                return Boolean.TRUE;
            }
            return Boolean.valueOf(contract.deadline >= 0 ? contract.deadline < world.day() : !contract.isActive());
        }
        // InterchangeServer.isVisible: a company a person can play, neither a rival's nor closing
        int channel = ((Integer) arg).intValue();
        StreamState company = (StreamState) CollectionUtils.getOrNull(channel, world.companies);
        boolean playable = CollectionToArray.isOwned(world, channel) && company != null && !company.closing;
        return Boolean.valueOf(!playable);
    }
}
