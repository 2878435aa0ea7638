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
}
