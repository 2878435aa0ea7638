package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What a bound key or gamepad button does on the game screen (KeyBindings maps key names to
 * these). KeyHandler switches on the ordinal, so the declaration order is fixed: Pause, the four
 * speeds, Close, zoom, turn, pan, the three view keys, the eight tools, Remove, Tap, the four
 * cursor keys, Menu and Select.
 */
public enum KeyAction {
    Pause(Groups.PAUSE, null, -1),
    // The speed keys pick the preset at presetIndex instead of a switch case.
    Speed1(Groups.PAUSE, null, 0),
    Speed2(Groups.PAUSE, null, 1),
    Speed3(Groups.PAUSE, null, 2),
    Speed4(Groups.PAUSE, null, 3),
    Close(Groups.CLOSE, null, -1),
    ZoomIn(Groups.ZOOM_IN, null, -1),
    ZoomOut(Groups.ZOOM_OUT, null, -1),
    TurnLeft(Groups.TURN, null, -1),
    TurnRight(Groups.TURN, null, -1),
    PanUp(Groups.PAN, null, -1),
    PanDown(Groups.PAN, null, -1),
    PanLeft(Groups.PAN, null, -1),
    PanRight(Groups.PAN, null, -1),
    Map(Groups.VIEW, null, -1),
    Fullscreen(Groups.VIEW, null, -1),
    Overlays(Groups.VIEW, null, -1),
    // Tool keys cycle the kinds of their tool.
    Inspect(Groups.TOOLS, Tool.Inspect, -1),
    Rail(Groups.TOOLS, Tool.Rail, -1),
    Road(Groups.TOOLS, Tool.Road, -1),
    Water(Groups.TOOLS, Tool.Water, -1),
    Air(Groups.TOOLS, Tool.Air, -1),
    Land(Groups.TOOLS, Tool.Land, -1),
    Towns(Groups.TOOLS, Tool.Towns, -1),
    Industry(Groups.TOOLS, Tool.Industry, -1),
    Remove(Groups.TOOLS, null, -1),
    Tap(Groups.TAP, null, -1),
    CursorUp(Groups.CURSOR, null, -1),
    CursorDown(Groups.CURSOR, null, -1),
    CursorLeft(Groups.CURSOR, null, -1),
    CursorRight(Groups.CURSOR, null, -1),
    Menu(Groups.MENU, null, -1),
    Select(Groups.TAP, null, -1);

    /** Every action in declaration order; the key hints list their groups in this order. */
    public static final List ALL_ACTIONS = Collections.unmodifiableList(Arrays.asList(values()));

    /** The heading the key hints show this action under; actions of one group share the entry. */
    public final StringResourceEntry group;
    /** The tool whose kinds this key cycles, or null. */
    public final Tool tool;
    /** The speed preset this key picks, or -1. */
    public final int presetIndex;
    /** Select picks a menu's entry: its press acts only while a menu is open (KeyKindSelector). */
    public final boolean menuOnly = "Select".equals(name());

    KeyAction(StringResourceEntry group, Tool tool, int presetIndex) {
        this.group = group;
        this.tool = tool;
        this.presetIndex = presetIndex;
    }

    /** One entry per heading, so equal groups are the same object. */
    private static final class Groups {
        static final StringResourceEntry PAUSE = (StringResourceEntry) new StringResourceSelector((byte) 10).invoke();
        static final StringResourceEntry CLOSE = (StringResourceEntry) new StringResourceSelector((byte) 4).invoke();
        static final StringResourceEntry ZOOM_IN = (StringResourceEntry) new ComposeStringSource((byte) 3).invoke();
        static final StringResourceEntry ZOOM_OUT = (StringResourceEntry) new ComposeStringSource((byte) 4).invoke();
        static final StringResourceEntry TURN = (StringResourceEntry) new StringResourceSelector((byte) 15).invoke();
        static final StringResourceEntry PAN = (StringResourceEntry) new StringResourceSelector((byte) 9).invoke();
        static final StringResourceEntry VIEW = (StringResourceEntry) new StringResourceFactory2((byte) 2).invoke();
        static final StringResourceEntry TOOLS = (StringResourceEntry) new StringResourceSelector((byte) 14).invoke();
        static final StringResourceEntry TAP = (StringResourceEntry) new StringResourceSelector((byte) 12).invoke();
        static final StringResourceEntry CURSOR = (StringResourceEntry) new StringResourceSelector((byte) 5).invoke();
        static final StringResourceEntry MENU = (StringResourceEntry) new ComposeStringSource((byte) 5).invoke();
    }
}
