package unnamed;

/**
 * The host's handlers for one player's connection. Kind 0 takes each message the player sends;
 * kind 1 takes the reason the connection closed. Work on the world goes through the dispatcher, so
 * it runs on the tick loop between steps.
 */
public final class SocketCallback implements Command {
    public final InterchangeServer server;
    public final ClientSession client;
    public final byte kind;

    public SocketCallback(InterchangeServer server, ClientSession client, byte kind) {
        this.server = server;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        InterchangeServer server = this.server;
        ClientSession client = this.client;
        if (this.kind != 0) {
            String reason = (String) value;
            // The session always goes; only a player who had joined is logged and announced.
            server.clients.remove(client);
            if (client.active) {
                client.active = false;
                server.log.invoke(client.displayName + " left: " + reason);
                // The company left waits (InterchangeServer.companyIds) for the next player who
                // joins without naming one, so a player who joins again plays it again.
                if (client.companyId >= 0) {
                    server.dispatcher.submit((Command) sync -> server.companyIds.add(Integer.valueOf(client.companyId)));
                }
                server.sendUpdate();
            }
            return Unit.INSTANCE;
        }
        Message message = (Message) value;
        if (message instanceof JoinMessage) {
            // Only the first join of a connection is handled.
            if (!client.started) {
                client.started = true;
                server.dispatcher.submit(new PlayerJoinHandler(server, client, (Frameable) message));
            }
        } else if (message instanceof LookProtocol) {
            server.dispatcher.submit(new PlayerJoinHandler((Frameable) message, server, client, (byte) 1));
        } else if (message instanceof PackRequest) {
            server.dispatcher.submit(new PlayerJoinHandler((Frameable) message, server, client, (byte) 2));
        } else if (message instanceof Request2) {
            Action action = ((Request2) message).command;
            // A player acts only for the company they play; watchers don't act at all.
            if (client.active && client.companyId >= 0 && action.getCompany() == client.companyId) {
                server.dispatcher.submit(new SyncTask(server, action, (byte) 3));
            }
        } else if (message instanceof SayMessage) {
            if (client.active) {
                String text = ((SayMessage) message).text;
                // Chat lines are cut to 300 characters.
                if (text.length() > 300) {
                    text = text.substring(0, 300);
                }
                server.broadcast(new PlayerStatus(client.companyId, 0, client.displayName, text));
            }
        } else if (message == WorldRequest.INSTANCE && client.active) {
            server.dispatcher.submit(new SyncTask(server, client, (byte) 2));
        }
        // Anything else a player may not send is ignored.
        return Unit.INSTANCE;
    }
}
