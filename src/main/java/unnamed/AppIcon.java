/*
 * Gives the place and map screens a second set of names for ToolIcon values; each field is set
 * from the ToolIcon member of the same name and adds no behaviour of its own.
 */
package unnamed;

/**
 * The icon kinds under the name the place and map screens use for them. They are the ToolIcon
 * constants themselves, as with Series and IconType.
 */
public interface AppIcon {
    /**
     * Each field refers to the very same object as its ToolIcon counterpart, so an icon read
     * through either name compares equal with ==, and code that stores or matches ToolIcon values
     * accepts these unchanged.
     */
    public static final ToolIcon Airport = ToolIcon.Airport;
    public static final ToolIcon Briefcase = ToolIcon.Briefcase;
    public static final ToolIcon Depot = ToolIcon.Depot;
    public static final ToolIcon Dock = ToolIcon.Dock;
    public static final ToolIcon Exit = ToolIcon.Exit;
    public static final ToolIcon Flag = ToolIcon.Flag;
    public static final ToolIcon Gear = ToolIcon.Gear;
    public static final ToolIcon Graph = ToolIcon.Graph;
    public static final ToolIcon Home = ToolIcon.Home;
    public static final ToolIcon Map = ToolIcon.Map;
    public static final ToolIcon Menu = ToolIcon.Menu;
    public static final ToolIcon Minus = ToolIcon.Minus;
    public static final ToolIcon Newspaper = ToolIcon.Newspaper;
    public static final ToolIcon Package = ToolIcon.Package;
    public static final ToolIcon Pause = ToolIcon.Pause;
    public static final ToolIcon Play = ToolIcon.Play;
    public static final ToolIcon Plus = ToolIcon.Plus;
    public static final ToolIcon Renew = ToolIcon.Renew;
    public static final ToolIcon RoadStop = ToolIcon.RoadStop;
    public static final ToolIcon Save = ToolIcon.Save;
    public static final ToolIcon Station = ToolIcon.Station;
    public static final ToolIcon Tick = ToolIcon.Tick;
    public static final ToolIcon TurnLeft = ToolIcon.TurnLeft;
}
