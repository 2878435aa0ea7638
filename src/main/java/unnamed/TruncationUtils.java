package unnamed;

/**
 * Names read from a save go through the same cleaning as names typed in the game (CompanyNames):
 * control characters and lone surrogates are dropped and the name is cut to maxLength code points.
 */
public final class TruncationUtils {
    private TruncationUtils() {
    }

    public static String sanitizeName(String value, int maxLength) {
        return CompanyNames.sanitizeName(value, maxLength);
    }
}
