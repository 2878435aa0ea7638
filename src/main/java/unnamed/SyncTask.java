package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Host work that runs on the tick loop, given the lockstep. Kind 0 sends every player the fresh
 * player and company lists; kind 1 connects the lockstep to the players, so scheduled actions and
 * frames go out to them; kind 2 sends one player the world again; kind 3 applies a player's action;
 * kind 4 (the lockstep's channel) sends a message to every player who joined.
 */
public final class SyncTask implements Command {
    public final InterchangeServer server;
    public final Object arg;
    public final byte kind;

    public SyncTask(InterchangeServer server, byte kind) {
        this(server, null, kind);
    }

    public SyncTask(InterchangeServer server, Object arg, byte kind) {
        this.server = server;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        InterchangeServer server = this.server;
        switch (this.kind) {
            case 0: {
                LockstepSync sync = (LockstepSync) value;
                ArrayList companies = server.getCompanies(sync.world);
                // Stored before sending, so the host's own screens show what the players got.
                server.companyList = companies;
                server.lastUpdate = sync.currentTick;
                CompanyListMessage update = new CompanyListMessage(server.getAddresses(), companies, Collections.EMPTY_LIST);
                for (Object o : server.clients) {
                    ClientSession client = (ClientSession) o;
                    if (client.active) {
                        client.connection.send(update);
                    }
                }
                // The hosting notification shows how many play; a stopped host has taken it down.
                MultiFunction notifications = DiscoveryState.lifecycleHandler;
                if (notifications != null && !server.stopped) {
                    notifications.invoke(server.hostName, update.addresses.size());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LockstepSync sync = (LockstepSync) value;
                SyncTask toPlayers = new SyncTask(server, (byte) 4);
                sync.primaryChannel = toPlayers;
                sync.onFrame = toPlayers;
                return Unit.INSTANCE;
            }
            case 2: {
                LockstepSync sync = (LockstepSync) value;
                ClientSession client = (ClientSession) this.arg;
                server.log.invoke(client.displayName + " went out of step at frame " + sync.currentTick
                        + ", sending the world again");
                server.sendCompanyInfo(client, sync);
                return Unit.INSTANCE;
            }
            case 3: {
                LockstepSync sync = (LockstepSync) value;
                sync.dispatch((Action) this.arg);
                return Unit.INSTANCE;
            }
            default: {
                Message message = (Message) value;
                for (Object o : server.clients) {
                    ClientSession client = (ClientSession) o;
                    // Players still joining get the world with these included instead.
                    if (client.active) {
                        client.connection.send(message);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
