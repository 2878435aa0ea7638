package unnamed;

/**
 * The chat lines of the game this device hosts, for the players' chat (Screen.Host): the host keeps
 * the newest 100 lines it broadcast. Read again each time the chat polls it.
 */
public final class HostAction implements aa0 {
    public final InterchangeServer host;
    public final byte kind;

    public HostAction(InterchangeServer host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.host.recentMessages;
    }
}
