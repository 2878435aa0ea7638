package unnamed;

/**
 * The strings of a town's panel (TransactionListContent's town kind): its ratings caption, the
 * running town actions with the days they have left, and the town actions' captions and states.
 * Each field is the key the panel shows there.
 */
public final class GaugeTexts {
    private GaugeTexts() {
    }

    // head_approval: the caption over the companies' ratings in the town.
    public static final TokenRef approvalTitle = new TokenRef(new StringResourceSource4((byte) 7));
    // here_now: the caption over the running actions, and an action that is running.
    public static final TokenRef hereNow = new TokenRef(new StringResourceProvider((byte) 29));
    // road_works: the running road works.
    public static final TokenRef fullLabel = new TokenRef(new StringResourceGroupB((byte) 22));
    // funded_buildings: the running building fund.
    public static final TokenRef fundBuildingsLabel = new TokenRef(new StringResourceSource((byte) 1));
    // exclusive_for: the exclusive rights, %1$s the company that holds them.
    public static final TokenRef exclusiveFormat = new TokenRef(new StringResourceProvider8((byte) 6));
    // days_left: a running action's days left, %1$d.
    public static final TokenRef daysLeft = new TokenRef(new ShapeProvider((byte) 12));
    // town_pay_for: the caption over the town actions a company pays for.
    public static final TokenRef actionsTitle = new TokenRef(new StringResourceProvider7((byte) 13));
    // town_statue_up and town_no_room: the statue row when the company's statue stands, and when
    // the town has no site for one.
    public static final TokenRef activeLabel = new TokenRef(new StringResourceProvider7((byte) 16));
    public static final TokenRef unavailableLabel = new TokenRef(new StringResourceProvider7((byte) 10));
}
