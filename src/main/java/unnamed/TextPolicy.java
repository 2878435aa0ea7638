package unnamed;

/**
 * The weights of the board's texts: town names and gains stand out (bold), the rows under a
 * station a step lighter (medium).
 */
public final class TextPolicy {
    public static final FontWeight TITLE = FontWeight.Bold;
    public static final FontWeight HIGHLIGHT = FontWeight.Bold;
    public static final FontWeight LABEL = FontWeight.Medium;

    private TextPolicy() {
    }
}
