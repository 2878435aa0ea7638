package unnamed;

/**
 * A change to one of the company's upgrade rules (its link queue): vehicles of the given kind
 * (0 train, 1 road, 2 ship, 3 aircraft) in group groupId (-1 any) move from model fromId to model
 * toId. remove drops the rule that matches on kind, group and fromId. RouteUtil.applyLinkUpdate
 * carries it out; the world knows the action as TransferAction.
 */
public class LinkUpdate implements Action {
    public final int company;
    public final int kind;
    public final int fromId;
    public final int toId;
    public final int groupId;
    public final boolean remove;

    public LinkUpdate(int company, int kind, int fromId, int toId, int groupId, boolean remove) {
        this.company = company;
        this.kind = kind;
        this.fromId = fromId;
        this.toId = toId;
        this.groupId = groupId;
        this.remove = remove;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        LinkUpdate other = (LinkUpdate) o;
        return this.company == other.company && this.kind == other.kind && this.fromId == other.fromId && this.toId == other.toId
                && this.groupId == other.groupId && this.remove == other.remove;
    }

    @Override
    public final int hashCode() {
        return ((((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.kind)) * 31 + Integer.hashCode(this.fromId)) * 31
                + Integer.hashCode(this.toId)) * 31 + Integer.hashCode(this.groupId)) * 31 + Boolean.hashCode(this.remove);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + "company=" + this.company + ", kind=" + this.kind + ", fromId=" + this.fromId + ", toId=" + this.toId
                + ", groupId=" + this.groupId + ", remove=" + this.remove + ")";
    }
}
