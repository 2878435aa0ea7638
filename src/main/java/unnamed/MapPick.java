package unnamed;

/**
 * The board's tools. ToolController, KeyHandler and GameScreensKtRest.createTrack switch on the
 * ordinals (0-37), so the order is fixed. Names the code gives stand as given, the drag tools
 * (ToolController.isSimpleAction) on the ordinals that have a drag preview; a constant no file names
 * takes a plain name from what the code does with it (the action it sends).
 * tool is the tool bar's group that holds the kind (ListItemsContent, BoardHelpers.resetStateTo). No
 * file gives it: each is derived from the action the kind sends (roads, priority roads, road stops, garages, trams and salt depots Road, track,
 * depots, stations, signals, bridges, tunnels, wires and snow works Rail, canal, dock and shipyard Water, the airport Air, clearing,
 * raising, lowering and levelling Land, renaming and zoning Towns, placing and removing industries
 * Industry); a kind whose action says no group has none (null), and Remove has its own button.
 */
public enum MapPick {
    Inspect(Tool.Inspect),
    Rail(Tool.Rail),
    Fence(Tool.Rail),
    Path(null),
    Depot(Tool.Rail),
    Station(Tool.Rail),
    Wire(Tool.Rail),
    SnowWorks(Tool.Rail),
    Play(Tool.Rail),
    PowerLine(Tool.Rail),
    Tunnel(Tool.Rail),
    Track(Tool.Road),
    Road(Tool.Road),
    OneWay(Tool.Road),
    Site(Tool.Road),
    SaltDepot(Tool.Road),
    TramRails(Tool.Road),
    Dock(Tool.Water),
    PriorityTrack(Tool.Rail),
    Canal(Tool.Water),
    Spare(null),
    Shipyard(Tool.Water),
    RoadStop(Tool.Road),
    Tram(Tool.Road),
    Pipe(null),
    Clear(Tool.Land),
    Airport(Tool.Air),
    Lock(Tool.Land),
    Unlock(Tool.Land),
    Foundation(Tool.Land),
    Water(null),
    TunnelEnd(null),
    Remove(null),
    Wall(null),
    Rename(Tool.Towns),
    Zone(Tool.Towns),
    PlaceIndustry(Tool.Industry),
    RemoveIndustry(Tool.Industry);

    public final Tool tool;
    /** Offered in play (buildable) and in the editor (inspectable): a kind is as its group's tool bar button offers it. */
    public final boolean buildable;
    public final boolean inspectable;

    MapPick(Tool tool) {
        this.tool = tool;
        this.buildable = this.inspectable = tool != null;
    }
}
