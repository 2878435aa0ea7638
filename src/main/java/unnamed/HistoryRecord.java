package unnamed;

/**
 * A host found on the local network: where to reach it (address, port), its name (title), what it
 * plays (detail), its company count (number), its players (count), whether a company there has a
 * password (tagged) and its protocol (type; a player can join only its own).
 */
public final class HistoryRecord {
    public final String address;
    public final int port;
    public final String serverId;
    public final String title;
    public final String detail;
    public final int number;
    public final int count;
    public final boolean tagged;
    public final int type;

    public HistoryRecord(String address, int port, String serverId, String title, String detail, int number, int count, boolean tagged, int type) {
        this.address = address;
        this.port = port;
        this.serverId = serverId;
        this.title = title;
        this.detail = detail;
        this.number = number;
        this.count = count;
        this.tagged = tagged;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryRecord)) {
            return false;
        }
        HistoryRecord r = (HistoryRecord) other;
        return this.address.equals(r.address) && this.port == r.port && this.serverId.equals(r.serverId)
                && this.title.equals(r.title) && this.detail.equals(r.detail) && this.number == r.number
                && this.count == r.count && this.tagged == r.tagged && this.type == r.type;
    }

    @Override
    public final int hashCode() {
        int hash = this.address.hashCode() * 31 + this.port;
        hash = hash * 31 + this.serverId.hashCode();
        hash = hash * 31 + this.title.hashCode();
        hash = hash * 31 + this.detail.hashCode();
        hash = (hash * 31 + this.number) * 31 + this.count;
        return (hash * 31 + (this.tagged ? 1 : 0)) * 31 + this.type;
    }

    @Override
    public final String toString() {
        return "Host(" + this.address + ":" + this.port + ", " + this.title + ", " + this.detail + ", companies="
                + this.number + ", players=" + this.count + ", password=" + this.tagged + ", protocol=" + this.type + ")";
    }
}
