package unnamed;

/**
 * The text composable (TextKt.styledText) under the names these screens call it by.
 */
public final class Texts extends TextCalls {
    private Texts() {
    }

    // The two texts formatRating picks between: days and tenths of a day, and the same marked as
    // an estimate (days_tenths_about) for a value that is not complete yet.
    public static final TokenRef ratingRounded = new TokenRef(new ShapeProvider((byte) 14));
    public static final TokenRef ratingPrecise = new TokenRef(new ShapeProvider((byte) 15));
    // speed: the label of a train's speed row (its value is TextStrings.speedFormat, km/h).
    public static final TokenRef speed = new TokenRef(new StringResourceSupplier((byte) 15));
    // tile_label and tile_xy: the tile inspector's coordinates row, its label and its value filled
    // with the tile's row and column.
    public static final TokenRef subtitle = new TokenRef(new StringResourceFactory4((byte) 27));
    public static final TokenRef subtitleArgs = new TokenRef(new StringResourceFactory4((byte) 29));
    // companies: the menu item with the briefcase icon (the same entry as PanelStrings.BriefcaseTitle).
    public static final TokenRef briefcaseTitle = new TokenRef(new StringResourceProvider6((byte) 1));
    // save_scenario: the scenarios list's entry with the land icon, shown while a game is running
    // (it saves that game as a scenario).
    public static final TokenRef landLabel = new TokenRef(new StringResourceGroupB((byte) 28));

    // delete: a save's delete button and its confirm (ComposeSlot, kind 23).
    public static final TokenRef buttonText = new TokenRef(new ShapeProvider((byte) 17));
}
