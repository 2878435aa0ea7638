package unnamed;

import java.util.List;

/**
 * The world for a player who joined or fell out of step: the company they play, the host's name,
 * the frame the world stands at, the saved world (packRef holds the save bytes) and the actions
 * already scheduled past that frame.
 */
public final class SyncMessage implements Message {
    public final int companyId;
    public final String hostName;
    public final long frame;
    public final byte[] packRef;
    public final List pending;

    public SyncMessage(int companyId, String hostName, long frame, byte[] packRef, List pending) {
        this.companyId = companyId;
        this.hostName = hostName;
        this.frame = frame;
        this.packRef = packRef;
        this.pending = pending;
    }

    @Override
    public final String toString() {
        return "World(company=" + this.companyId + ", host=" + this.hostName + ", frame=" + this.frame + ", save="
                + this.packRef.length + " bytes, pending=" + this.pending.size() + ")";
    }
}
