package unnamed;

/**
 * A player asks to join: type is their protocol number, serverKey the host's name as they know it,
 * playerName their own key, displayName what others see, companyId the company asked for (-1 any
 * free one, -2 only watching) and password that company's password.
 */
public final class JoinMessage implements Frameable {
    public final int type;
    public final String serverKey;
    public final String playerName;
    public final String displayName;
    public final int companyId;
    public final String password;

    public JoinMessage(int type, String serverKey, String playerName, String displayName, int companyId, String password) {
        this.type = type;
        this.serverKey = serverKey;
        this.playerName = playerName;
        this.displayName = displayName;
        this.companyId = companyId;
        this.password = password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JoinMessage)) {
            return false;
        }
        JoinMessage m = (JoinMessage) other;
        return this.type == m.type && this.serverKey.equals(m.serverKey) && this.playerName.equals(m.playerName)
                && this.displayName.equals(m.displayName) && this.companyId == m.companyId && this.password.equals(m.password);
    }

    @Override
    public final int hashCode() {
        int hash = this.type * 31 + this.serverKey.hashCode();
        hash = hash * 31 + this.playerName.hashCode();
        hash = hash * 31 + this.displayName.hashCode();
        hash = hash * 31 + this.companyId;
        return hash * 31 + this.password.hashCode();
    }

    // The password stays out of logs.
    @Override
    public final String toString() {
        return "Join(protocol=" + this.type + ", server=" + this.serverKey + ", player=" + this.playerName
                + ", name=" + this.displayName + ", company=" + this.companyId + ")";
    }
}
