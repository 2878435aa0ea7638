/*
 * Sixteen constant names point at six Fonts styles, so several names share one TextStyle instance
 * and any change to a Fonts style reaches all of its names.
 */
package unnamed;

/**
 * The game's text styles under the names the lists and panels read them by; they are Fonts'.
 */
public abstract class TextStyles {
    /**
     * These five names all read Fonts.body.
     */
    public static final TextStyle DEFAULT = Fonts.body;
    public static final TextStyle body = Fonts.body;
    public static final TextStyle BODY = Fonts.body;
    public static final TextStyle bodyStyle = Fonts.body;
    public static final TextStyle primary = Fonts.body;
    /**
     * bodySecondary, secondary and small all read Fonts.bodySmall.
     */
    public static final TextStyle bodySecondary = Fonts.bodySmall;
    public static final TextStyle secondary = Fonts.bodySmall;
    public static final TextStyle small = Fonts.bodySmall;
    public static final TextStyle caption = Fonts.caption;
    public static final TextStyle CAPTION = Fonts.caption;
    public static final TextStyle label = Fonts.labelStyle;
    public static final TextStyle LABEL = Fonts.labelStyle;
    /**
     * badge shares the label style rather than having its own.
     */
    public static final TextStyle badge = Fonts.labelStyle;
    /**
     * heading is the only name here for Fonts.sectionHeader.
     */
    public static final TextStyle heading = Fonts.sectionHeader;
    public static final TextStyle titleStyle = Fonts.title;
    public static final TextStyle TITLE = Fonts.title;
}
