/*
 * Callback on a ServerConnection whose $id picks the action: 0 builds a status message and sends
 * it to every active peer session, and any other id wires the connection's sendChannel to an
 * ActionDispatcher naming the host's broadcast method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BroadcastHandler implements ComposableLambda0 {
    public final InterchangeHost owner;
    public final byte $id;

    public BroadcastHandler(InterchangeHost interchangeHost, byte b) {
        this.$id = b;
        this.owner = interchangeHost;
    }

    @Override
    public final Object invoke(Object obj) {
        byte i = this.$id;

        if (i == 0) {
            InterchangeHost interchangeHost = this.owner;
            ServerConnection serverConnection = (ServerConnection) obj;
            serverConnection.getClass();
            ArrayList peers;
            // peers is assigned inside the constructor call, so the same list goes into the
            // message and is stored on the host.
            StatusMessage message = new StatusMessage(interchangeHost.getAddresses(), peers = interchangeHost.describeCompanies(serverConnection.world), EmptyLists.instance);
            interchangeHost.peers = peers;
            Iterator it = interchangeHost.connections.iterator();
            it.getClass();
            while (it.hasNext()) {
                PeerSession session = (PeerSession) it.next();
                // Inactive sessions are skipped, not removed.
                if (session.active) {
                    session.channel.send(message);
                }
            }
            return UnitValue.INSTANCE;
        }

        InterchangeHost interchangeHost2 = this.owner;
        ServerConnection serverConnection2 = (ServerConnection) obj;
        serverConnection2.getClass();
        serverConnection2.sendChannel = new ActionDispatcher(1, interchangeHost2, InterchangeHost.class, "broadcast", "broadcast(Lcom/rm/interchange/net/Message;)V", 0, (byte) 17);

        return UnitValue.INSTANCE;
    }
}
