package unnamed;

/**
 * After all services of a save are read, picks the transfers to drop from service: those whose
 * target service was not kept, or whose target no longer calls at the stop the transfer is made
 * at. kind is the form's marker and carries no data.
 */
public final class ho1 implements Command {
    public final WorldMap game;
    public final Service service;

    public ho1(WorldMap game, Service service, byte kind) {
        this.game = game;
        this.service = service;
    }

    @Override
    public final Object invoke(Object element) {
        Transfer transfer = (Transfer) element;
        Service target = (Service) this.game.services.get(transfer.target);
        if (target == null) {
            return Boolean.TRUE;
        }
        int stop = this.service.stops[transfer.stopIndex];
        return !ArrayUtils.contains(target.stops, stop);
    }
}
