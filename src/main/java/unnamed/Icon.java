package unnamed;

/**
 * The icon kinds under the name some panels use for them. They are the ToolIcon constants
 * themselves, as with Series and IconType.
 */
public interface Icon {
    public static final ToolIcon RoadStop = ToolIcon.RoadStop;
    public static final ToolIcon Plus = ToolIcon.Plus;
    public static final ToolIcon Minus = ToolIcon.Minus;
    public static final ToolIcon Gear = ToolIcon.Gear;
}
