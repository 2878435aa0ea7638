package unnamed;

/**
 * A vehicle card's labels and buttons (MapCellContent); a road vehicle's variant is its tyres and its second toggle
 * the seasonal tyres it is fitted with (AgentMovement command 20).
 */
public final class MainStrings {
    public static final TokenRef stopped = new TokenRef(new StringResourceFactory4((byte) 8)); // stopped
    public static final TokenRef variantLabel = new TokenRef(new StringResourceFactory5((byte) 1)); // tires
    public static final TokenRef stop = new TokenRef(new StringResourceFactory4((byte) 4)); // stop
    public static final TokenRef start = new TokenRef(new StringResourceSupplier((byte) 19)); // start
    public static final TokenRef goToDepot = new TokenRef(new StringResourceFactory5((byte) 4)); // to_garage
    public static final TokenRef renewFor = new TokenRef(new StringResourceGroupB((byte) 11)); // renew_for
    public static final TokenRef remove = new TokenRef(new StringResourceGroupB((byte) 0)); // remove
    public static final TokenRef primaryToggle = new TokenRef(new StringResourceFactory((byte) 6)); // autorenew
    public static final TokenRef secondaryToggle = new TokenRef(new StringResourceSource3((byte) 17)); // seasonal_tires
    public static final TokenRef view = new TokenRef(new StringResourceProvider6((byte) 11)); // edit
    public static final TokenRef waiting = new TokenRef(new StringResourceProvider2((byte) 21)); // head_waiting
    public static final TokenRef shipDepotControls = new TokenRef(new StringResourceFactory5((byte) 7)); // to_shipyard

    private MainStrings() {
    }
}
