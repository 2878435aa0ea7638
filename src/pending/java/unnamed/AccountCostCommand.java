/*
 * Computes a cost for a target account by running the wrapped command twice: once on the slack
 * time between this account and the target, once on this account's own slack. The result is the
 * first value minus the second, less the holder's offset. Time, account, network and holder are
 * all fixed at construction.
 */
package unnamed;

public final class AccountCostCommand implements Command {
    public final Command inner;
    public final Account account;
    public final IntHolder2 holder;
    public final long time;
    public final Network network;

    public AccountCostCommand(Command inner, Account account, IntHolder2 holder, long time, Network network) {
        this.inner = inner;
        this.account = account;
        this.holder = holder;
        this.time = time;
        this.network = network;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null target throws before any slack is computed.
        Account target = (Account) obj;
        target.getClass();
        long j = this.time;
        Account account = this.account;
        Network network = this.network;
        Long l = GameUtil.slackTime(j, account, network, target);
        Command inner = this.inner;
        // The inner command must return a Number; its result is read as a long.
        long longValue = ((Number) inner.invoke(l)).longValue();
        // Passing the account as both parties gives this account's own baseline slack under the
        // same time and network.
        long longValue2 = ((Number) inner.invoke(GameUtil.slackTime(j, account, network, account))).longValue();

        // inner(target slack) minus (inner(own slack) minus offset); e.g. 50, 20 and offset 5 give
        // 50 - 15 = 35.
        return Long.valueOf(longValue - (longValue2 - this.holder.offset));
    }
}
