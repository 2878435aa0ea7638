package unnamed;

/**
 * Sends a chat line from the hosting player: the host broadcasts it to every player under the
 * hosting player's company and name, cut to 300 characters as the players' own lines are.
 */
public final class HostCallback implements la0 {
    public final InterchangeServer host;

    public HostCallback(InterchangeServer host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        String text = (String) arg;
        if (text.length() > 300) {
            text = text.substring(0, 300);
        }
        InterchangeServer host = this.host;
        host.broadcast(new PlayerStatus(host.defaultCompany, 0, host.host, text));
        return Unit.INSTANCE;
    }
}
