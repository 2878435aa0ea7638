package unnamed;

/**
 * The world's name for an upgrade-rule change (LinkUpdate): the fleet rules hand it on to
 * RouteUtil.applyLinkUpdate.
 */
public final class TransferAction extends LinkUpdate {
    public TransferAction(int company, int kind, int fromId, int toId, int groupId, boolean remove) {
        super(company, kind, fromId, toId, groupId, remove);
    }
}
