/*
 * Enumerates the icons used for tools, modes, menu actions and building options, and exposes every
 * constant through the Series, IconType, Icon and AppIcon interfaces.
 */
package unnamed;

// Tool icons
public enum ToolIcon implements Series, IconType, Icon, AppIcon {
    /**
     * Declaration order fixes each constant's ordinal, so inserting or reordering constants
     * changes ordinal() and values() results for any code relying on them.
     */
    Inspect, Rail, Road, Water, Air, Land, Map, Train, Bus, Ship, Info, Signal,
    Station, Depot, Bridge, Tunnel, RoadStop, Canal, Dock, Lock, Airport,
    Raise, Lower, Level, Tree, Clear, Pause, Play, Speed, TurnLeft, TurnRight,
    Remove, Lift, Menu, Save, Folder, Plus, Minus, Gear, Home, Package,
    Layers, Grid, Heights, Renew, Back, Waypoint, Wires, Shed, Fence,
    OneWay, Dome, TrackAuto,
    PieceX, PieceY, PieceN, PieceE, PieceS, PieceW,
    Chat, People, Flag, Tick, Up, Down,
    Thermometer, Wind, Snow, Sun, Calendar, Alert,
    RoadDirt, RoadGravel, RoadHighway,
    AirStrip, Seaplane, Heliport, AirRegional, AirCity, AirInternational,
    BridgeTrestle, BridgeTruss, BridgeConcrete,
    SignalPath, SignalEntry, SignalExit, SignalCombo, Spacing,
    AdSmall, AdMedium, AdLarge, RoadWorks, Statue, FundBuildings, Exclusive,
    LandingAids, Deicing,
    Factory, Money, Newspaper, Briefcase, Exit, Fire, Trophy, Graph, Chevron
}
