package unnamed;

/**
 * The board's tools. ToolController, KeyHandler and GameScreensKtRest.createTrack switch on the
 * ordinals (0-37), so the order is fixed. Names the code gives stand as given, the drag tools
 * (ToolController.isSimpleAction) on the ordinals that have a drag preview; a constant no file names
 * takes a plain name from what the code does with it (the action it sends).
 */
public enum MapPick {
    Inspect,
    Rail,
    Fence,
    Path,
    Depot,
    Station,
    Wire,
    SnowWorks,
    Play,
    PowerLine,
    Tunnel,
    Track,
    Road,
    OneWay,
    Site,
    SaltDepot,
    TramRails,
    Dock,
    PriorityTrack,
    Canal,
    Spare,
    Shipyard,
    RoadSignal,
    Tram,
    Pipe,
    Clear,
    Airport,
    Lock,
    Unlock,
    Foundation,
    Water,
    TunnelEnd,
    Remove,
    Wall,
    Rename,
    Zone,
    PlaceIndustry,
    RemoveIndustry
}
