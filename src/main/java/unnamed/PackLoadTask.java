package unnamed;

/**
 * Runs off the tick loop: kind 2 streams the pack a player asked for, then frees the sending slot
 * the request took (the host sends at most four packs at once).
 */
public final class PackLoadTask implements Runnable {
    public final InterchangeServer server;
    public final ClientSession client;
    public final Message request;
    public final byte kind;

    public PackLoadTask(InterchangeServer server, ClientSession client, Message request, byte kind) {
        this.server = server;
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            this.server.sendPack(this.client, ((PackRequest) this.request).pack);
        } finally {
            this.server.nextClientId.decrementAndGet();
        }
    }
}
