package unnamed;

/**
 * Puts a number between the words that explain it, for the save loader's messages:
 * describe(80, "saved by a newer version of the game (", ")") gives
 * "saved by a newer version of the game (80)".
 */
public final class LocalDateFormats {
    private LocalDateFormats() {
    }

    public static String describe(int value, String prefix, String suffix) {
        return IdStrategy.concat(prefix, value, suffix);
    }
}
