package unnamed;

/** String trimming under the name the map renderer calls it by. */
public abstract class StringTrims {
    public static final String removePrefix(String text, String prefix) {
        return StringChecks.removePrefix(text, prefix);
    }
}
