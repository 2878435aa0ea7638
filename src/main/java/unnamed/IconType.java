/*
 * Gives ToolIcon constants a second set of names, each field pointing to the very object of the
 * same name, so code that switches on or compares ToolIcon values treats an icon read from here
 * exactly as one read from ToolIcon. The interface holds only these references and the ordinal()
 * declaration; it keeps no state and needs no call order.
 */
package unnamed;

/**
 * The icon kinds under the name the screens' lists and menus use. They are the ToolIcon
 * constants themselves, so an icon taken from here is drawn by the same case as the tool's.
 */
public interface IconType {
    /**
     * Interface fields are implicitly public, static and final, so the written modifiers change
     * nothing; since each value is an enum reference and not a compile-time constant, the first
     * read of any field initializes IconType, which in turn reads every ToolIcon constant listed
     * here.
     */
    public static final ToolIcon Rail = ToolIcon.Rail;
    public static final ToolIcon Road = ToolIcon.Road;
    public static final ToolIcon Water = ToolIcon.Water;
    public static final ToolIcon Air = ToolIcon.Air;
    public static final ToolIcon Land = ToolIcon.Land;
    public static final ToolIcon Map = ToolIcon.Map;
    public static final ToolIcon Train = ToolIcon.Train;
    public static final ToolIcon Info = ToolIcon.Info;
    public static final ToolIcon Signal = ToolIcon.Signal;
    public static final ToolIcon Station = ToolIcon.Station;
    public static final ToolIcon Tree = ToolIcon.Tree;
    public static final ToolIcon Play = ToolIcon.Play;
    public static final ToolIcon Speed = ToolIcon.Speed;
    public static final ToolIcon Remove = ToolIcon.Remove;
    public static final ToolIcon Menu = ToolIcon.Menu;
    public static final ToolIcon Save = ToolIcon.Save;
    public static final ToolIcon Folder = ToolIcon.Folder;
    /**
     * Plus, Minus and Gear are also named in Icon; all routes give the same object, so == between
     * them holds.
     */
    public static final ToolIcon Plus = ToolIcon.Plus;
    public static final ToolIcon Minus = ToolIcon.Minus;
    public static final ToolIcon Gear = ToolIcon.Gear;
    public static final ToolIcon Home = ToolIcon.Home;
    public static final ToolIcon Package = ToolIcon.Package;
    public static final ToolIcon Layers = ToolIcon.Layers;
    public static final ToolIcon Grid = ToolIcon.Grid;
    public static final ToolIcon Heights = ToolIcon.Heights;
    public static final ToolIcon Renew = ToolIcon.Renew;
    public static final ToolIcon Waypoint = ToolIcon.Waypoint;
    public static final ToolIcon TrackAuto = ToolIcon.TrackAuto;
    public static final ToolIcon People = ToolIcon.People;
    public static final ToolIcon Flag = ToolIcon.Flag;
    public static final ToolIcon Tick = ToolIcon.Tick;
    public static final ToolIcon Up = ToolIcon.Up;
    public static final ToolIcon Down = ToolIcon.Down;
    public static final ToolIcon Snow = ToolIcon.Snow;
    public static final ToolIcon Calendar = ToolIcon.Calendar;
    /**
     * Each line maps one name to the constant of that same name; a ToolIcon constant with no line
     * here cannot be reached through IconType, and adding one takes one more line of this form.
     */
    public static final ToolIcon Alert = ToolIcon.Alert;
    public static final ToolIcon RoadDirt = ToolIcon.RoadDirt;
    public static final ToolIcon RoadGravel = ToolIcon.RoadGravel;
    public static final ToolIcon RoadHighway = ToolIcon.RoadHighway;
    public static final ToolIcon AirStrip = ToolIcon.AirStrip;
    public static final ToolIcon Seaplane = ToolIcon.Seaplane;
    public static final ToolIcon Heliport = ToolIcon.Heliport;
    public static final ToolIcon AirRegional = ToolIcon.AirRegional;
    public static final ToolIcon AirCity = ToolIcon.AirCity;
    public static final ToolIcon AirInternational = ToolIcon.AirInternational;
    public static final ToolIcon BridgeTrestle = ToolIcon.BridgeTrestle;
    public static final ToolIcon BridgeTruss = ToolIcon.BridgeTruss;
    public static final ToolIcon BridgeConcrete = ToolIcon.BridgeConcrete;
    public static final ToolIcon SignalPath = ToolIcon.SignalPath;
    public static final ToolIcon SignalEntry = ToolIcon.SignalEntry;
    public static final ToolIcon SignalExit = ToolIcon.SignalExit;
    public static final ToolIcon SignalCombo = ToolIcon.SignalCombo;
    /**
     * Renaming a ToolIcon constant breaks the line that names it here at compile time, so the two
     * lists cannot drift apart unnoticed.
     */
    public static final ToolIcon AdSmall = ToolIcon.AdSmall;
    public static final ToolIcon AdMedium = ToolIcon.AdMedium;
    public static final ToolIcon AdLarge = ToolIcon.AdLarge;
    public static final ToolIcon RoadWorks = ToolIcon.RoadWorks;
    public static final ToolIcon Statue = ToolIcon.Statue;
    public static final ToolIcon FundBuildings = ToolIcon.FundBuildings;
    public static final ToolIcon Exclusive = ToolIcon.Exclusive;
    public static final ToolIcon Factory = ToolIcon.Factory;
    public static final ToolIcon Money = ToolIcon.Money;
    public static final ToolIcon Newspaper = ToolIcon.Newspaper;
    public static final ToolIcon Briefcase = ToolIcon.Briefcase;
    public static final ToolIcon Exit = ToolIcon.Exit;
    /**
     * Listing order here has no bearing on ordinal(): each value keeps the ordinal ToolIcon gives
     * it, so reordering these lines changes nothing the switches read.
     */
    public static final ToolIcon Graph = ToolIcon.Graph;

    // ToolIcon's ordinal, by which the icon drawer and the screens' switches pick the icon.
    int ordinal();
}
