package unnamed;

import java.net.ServerSocket;
import java.util.Arrays;

/**
 * What the host's announcer asks it. Kind 1: whether it still hosts. Kind 2: the announcement to
 * send now, DiscoverySettings.MAGIC then protocol, server id, TCP port, name, display name,
 * companies, players and whether a company has a password.
 */
public final class AnnounceCallback implements ContentSlot3 {
    public final InterchangeServer server;
    public final byte kind;

    public AnnounceCallback(InterchangeServer server, byte kind) {
        this.server = server;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        InterchangeServer server = this.server;
        if (this.kind == 1) {
            return Boolean.valueOf(!server.stopped);
        }
        BufferWriter w = new BufferWriter(256);
        for (byte b : DiscoverySettings.MAGIC) {
            w.writeByte(b);
        }
        w.writeSignedInt(113);
        w.writeString(server.serverId);
        w.writeSignedInt(((ServerSocket) server.listener.socket).getLocalPort());
        w.writeString(server.hostName);
        w.writeString(server.displayName);
        w.writeSignedInt(server.companyList.size());
        w.writeSignedInt(server.getAddresses().size());
        w.writeBoolean(!server.passwordHashes.isEmpty());
        return Arrays.copyOf((byte[]) w.aux, w.idx);
    }
}
