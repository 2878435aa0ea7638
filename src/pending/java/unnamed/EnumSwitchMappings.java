/*
 * Builds, once at class initialization, tables that turn an enum ordinal into a case number
 * starting at 1, one table each for ViewMode, TileType, BuildTool, KeyAction and ScreenKind, and
 * any entry not assigned stays 0. Lines that name constants go through ordinal(), so a constant
 * absent at run time throws NoSuchFieldError, which is caught and leaves that entry at 0. Lines
 * with literal indices rely on the enum having at least that many constants, because an index past
 * the end is not caught and fails class initialization.
 */
package unnamed;

public abstract class EnumSwitchMappings {
    /**
     * Holds the TileType table: ordinals 0 to 27 each map to a case number from 1 to 28, and any
     * ordinal beyond stays 0.
     */
    public static final int[] $SwitchMap$unnamed$ViewMode;

    static {
        // Needs at least 3 ViewMode constants, since indices run to 2.
        int[] viewModes = new int[ViewMode.values().length];
        // Each try wraps a single store, so a failure skips only that entry and the remaining ones
        // are still filled.
        try { viewModes[0] = 1; } catch (NoSuchFieldError e) {}
        try { viewModes[1] = 2; } catch (NoSuchFieldError e) {}
        try { viewModes[2] = 3; } catch (NoSuchFieldError e) {}
        // Needs at least 28 TileType constants, since indices run to 27.
        int[] tileTypes = new int[TileType.values().length];
        try { tileTypes[0] = 1; } catch (NoSuchFieldError e) {}
        try { tileTypes[1] = 2; } catch (NoSuchFieldError e) {}
        try { tileTypes[2] = 3; } catch (NoSuchFieldError e) {}
        try { tileTypes[3] = 4; } catch (NoSuchFieldError e) {}
        // Case numbers follow case order, not ordinal order: ordinal 5 gets case 5 and ordinal 4
        // gets case 6, and later ordinals 12, 10 and 18 take 11, 12 and 15.
        try { tileTypes[5] = 5; } catch (NoSuchFieldError e) {}
        try { tileTypes[4] = 6; } catch (NoSuchFieldError e) {}
        try { tileTypes[6] = 7; } catch (NoSuchFieldError e) {}
        try { tileTypes[7] = 8; } catch (NoSuchFieldError e) {}
        try { tileTypes[8] = 9; } catch (NoSuchFieldError e) {}
        try { tileTypes[9] = 10; } catch (NoSuchFieldError e) {}
        try { tileTypes[12] = 11; } catch (NoSuchFieldError e) {}
        try { tileTypes[10] = 12; } catch (NoSuchFieldError e) {}
        try { tileTypes[13] = 13; } catch (NoSuchFieldError e) {}
        try { tileTypes[14] = 14; } catch (NoSuchFieldError e) {}
        try { tileTypes[18] = 15; } catch (NoSuchFieldError e) {}
        try { tileTypes[16] = 16; } catch (NoSuchFieldError e) {}
        try { tileTypes[11] = 17; } catch (NoSuchFieldError e) {}
        try { tileTypes[17] = 18; } catch (NoSuchFieldError e) {}
        try { tileTypes[22] = 19; } catch (NoSuchFieldError e) {}
        try { tileTypes[23] = 20; } catch (NoSuchFieldError e) {}
        try { tileTypes[24] = 21; } catch (NoSuchFieldError e) {}
        try { tileTypes[25] = 22; } catch (NoSuchFieldError e) {}
        try { tileTypes[26] = 23; } catch (NoSuchFieldError e) {}
        try { tileTypes[27] = 24; } catch (NoSuchFieldError e) {}
        try { tileTypes[15] = 25; } catch (NoSuchFieldError e) {}
        try { tileTypes[19] = 26; } catch (NoSuchFieldError e) {}
        try { tileTypes[20] = 27; } catch (NoSuchFieldError e) {}
        try { tileTypes[21] = 28; } catch (NoSuchFieldError e) {}
        // only this table is kept; the others are built and dropped
        $SwitchMap$unnamed$ViewMode = tileTypes;
        int[] buildTools = new int[BuildTool.values().length];
        // Entries are looked up by name, so they follow the BuildTool constants wherever their
        // ordinals fall, with Road at 1 through GrowTown at 32.
        try { buildTools[BuildTool.Road.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.RoadStop.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.TramRails.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.TramStop.ordinal()] = 4; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.RoadDepot.ordinal()] = 5; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Remove.ordinal()] = 6; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Rails.ordinal()] = 7; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.RailStation.ordinal()] = 8; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.RailDepot.ordinal()] = 9; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Signal.ordinal()] = 10; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Bridge.ordinal()] = 11; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Tunnel.ordinal()] = 12; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.PriorityTrack.ordinal()] = 13; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Canal.ordinal()] = 14; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Dock.ordinal()] = 15; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.WaterDepot.ordinal()] = 16; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Dredge.ordinal()] = 17; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Lock.ordinal()] = 18; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Harbor.ordinal()] = 19; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Shipyard.ordinal()] = 20; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Buoy.ordinal()] = 21; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Airport.ordinal()] = 22; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Helipad.ordinal()] = 23; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Hangar.ordinal()] = 24; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Raise.ordinal()] = 25; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Lower.ordinal()] = 26; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Level.ordinal()] = 27; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Trees.ordinal()] = 28; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.Water.ordinal()] = 29; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.PlaceIndustry.ordinal()] = 30; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.PlaceTown.ordinal()] = 31; } catch (NoSuchFieldError e) {}
        try { buildTools[BuildTool.GrowTown.ordinal()] = 32; } catch (NoSuchFieldError e) {}
        // KeyAction.Remove and BuildTool.Remove are separate constants in separate tables,
        // numbered 15 and 6 respectively.
        int[] keyActions = new int[KeyAction.values().length];
        // Fifteen KeyAction cases, numbered in the order listed here.
        try { keyActions[KeyAction.Pause.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.Close.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.ZoomIn.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.ZoomOut.ordinal()] = 4; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.CursorUp.ordinal()] = 5; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.CursorDown.ordinal()] = 6; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.CursorLeft.ordinal()] = 7; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.CursorRight.ordinal()] = 8; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.Select.ordinal()] = 9; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.TurnLeft.ordinal()] = 10; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.TurnRight.ordinal()] = 11; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.Map.ordinal()] = 12; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.Menu.ordinal()] = 13; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.Overlays.ordinal()] = 14; } catch (NoSuchFieldError e) {}
        try { keyActions[KeyAction.Remove.ordinal()] = 15; } catch (NoSuchFieldError e) {}
        int[] screenKinds = new int[ScreenKind.values().length];
        // Only ordinals 3, 4 and 5 get cases, numbered 1 to 3; ordinals 0 to 2 stay 0, and
        // ScreenKind needs at least 6 constants.
        try { screenKinds[3] = 1; } catch (NoSuchFieldError e) {}
        try { screenKinds[4] = 2; } catch (NoSuchFieldError e) {}
        try { screenKinds[5] = 3; } catch (NoSuchFieldError e) {}
    }
}
