/*
 * Gives each ToolIcon constant a second name on this interface, so code that takes a Series can
 * write Series.Rail and get the very ToolIcon.Rail object. Nothing is wrapped or copied: each
 * field holds the constant's reference, and ordinal() is the one ToolIcon already has. So ==
 * comparisons and switches over the ordinal see the same value through either name.
 */
package unnamed;

/**
 * The icon kinds under the name the UI kit's rows, chips and dialogs use. They are the ToolIcon
 * constants themselves: IconDrawer draws by ToolIcon's ordinal. ToolIcon implements this type (and
 * IconType, Icon, AppIcon), so a local typed by any of these names holds the constant.
 */
public interface Series {
    /**
     * Interface fields are implicitly static and final. These are not compile-time constants, so
     * reading any of them initialises Series, and its initialisers read ToolIcon, which
     * initialises ToolIcon first.
     */
    public static final ToolIcon Inspect = ToolIcon.Inspect;
    public static final ToolIcon Rail = ToolIcon.Rail;
    public static final ToolIcon Road = ToolIcon.Road;
    public static final ToolIcon Water = ToolIcon.Water;
    public static final ToolIcon Air = ToolIcon.Air;
    public static final ToolIcon Land = ToolIcon.Land;
    public static final ToolIcon Map = ToolIcon.Map;
    public static final ToolIcon Train = ToolIcon.Train;
    public static final ToolIcon Bus = ToolIcon.Bus;
    public static final ToolIcon Ship = ToolIcon.Ship;
    public static final ToolIcon Info = ToolIcon.Info;
    public static final ToolIcon Signal = ToolIcon.Signal;
    public static final ToolIcon Station = ToolIcon.Station;
    public static final ToolIcon Depot = ToolIcon.Depot;
    public static final ToolIcon Tunnel = ToolIcon.Tunnel;
    public static final ToolIcon Dock = ToolIcon.Dock;
    public static final ToolIcon Pause = ToolIcon.Pause;
    public static final ToolIcon Play = ToolIcon.Play;
    public static final ToolIcon Speed = ToolIcon.Speed;
    public static final ToolIcon TurnLeft = ToolIcon.TurnLeft;
    public static final ToolIcon Remove = ToolIcon.Remove;
    public static final ToolIcon Menu = ToolIcon.Menu;
    public static final ToolIcon Save = ToolIcon.Save;
    public static final ToolIcon Plus = ToolIcon.Plus;
    public static final ToolIcon Minus = ToolIcon.Minus;
    public static final ToolIcon Home = ToolIcon.Home;
    public static final ToolIcon Package = ToolIcon.Package;
    public static final ToolIcon Layers = ToolIcon.Layers;
    public static final ToolIcon Heights = ToolIcon.Heights;
    public static final ToolIcon Renew = ToolIcon.Renew;
    public static final ToolIcon Back = ToolIcon.Back;
    public static final ToolIcon Waypoint = ToolIcon.Waypoint;
    public static final ToolIcon Shed = ToolIcon.Shed;
    public static final ToolIcon TrackAuto = ToolIcon.TrackAuto;
    public static final ToolIcon Chat = ToolIcon.Chat;
    public static final ToolIcon People = ToolIcon.People;
    public static final ToolIcon Flag = ToolIcon.Flag;
    public static final ToolIcon Tick = ToolIcon.Tick;
    public static final ToolIcon Up = ToolIcon.Up;
    public static final ToolIcon Down = ToolIcon.Down;
    public static final ToolIcon Snow = ToolIcon.Snow;
    public static final ToolIcon Calendar = ToolIcon.Calendar;
    public static final ToolIcon Alert = ToolIcon.Alert;
    public static final ToolIcon Spacing = ToolIcon.Spacing;
    public static final ToolIcon RoadWorks = ToolIcon.RoadWorks;
    public static final ToolIcon FundBuildings = ToolIcon.FundBuildings;
    public static final ToolIcon Exclusive = ToolIcon.Exclusive;
    public static final ToolIcon Factory = ToolIcon.Factory;
    public static final ToolIcon Money = ToolIcon.Money;
    public static final ToolIcon Newspaper = ToolIcon.Newspaper;
    public static final ToolIcon Briefcase = ToolIcon.Briefcase;
    public static final ToolIcon Fire = ToolIcon.Fire;
    /**
     * A ToolIcon constant with no line here is still a Series, since ToolIcon implements this
     * type, and it can be passed wherever a Series is taken; only its Series alias is missing. The
     * order of these lines sets no ordinal, since each ordinal comes from ToolIcon.
     */
    public static final ToolIcon Trophy = ToolIcon.Trophy;

    // ToolIcon's ordinal, by which the icon drawer and the screens' switches pick the icon.
    int ordinal();
}
