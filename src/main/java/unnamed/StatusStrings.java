package unnamed;

/**
 * A vehicle card's status lines (MapCellContent) as the string files word them.
 */
public final class StatusStrings {
    public static final TokenRef blocked = new TokenRef(new StringResourceSupplier((byte) 17)); // standing_label
    public static final TokenRef inRoadDepot = new TokenRef(new StringResourceSource4((byte) 11)); // in_garage
    public static final TokenRef headingToRoadDepot = new TokenRef(new StringResourceProvider((byte) 0)); // going_to_garage
    public static final TokenRef headingTo = new TokenRef(new StringResourceProvider((byte) 24)); // heading_for
    public static final TokenRef turningAround = new TokenRef(new ResourceStringSource((byte) 8)); // turn_round
    public static final TokenRef inShipDepot = new TokenRef(new StringResourceSource4((byte) 13)); // in_shipyard
    public static final TokenRef headingToShipDepot = new TokenRef(new StringResourceProvider((byte) 3)); // going_to_shipyard
    public static final TokenRef stuck = new TokenRef(new StringResourceGroupA((byte) 22)); // cant_reach

    private StatusStrings() {
    }
}
