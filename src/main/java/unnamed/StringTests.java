package unnamed;

/** String tests under the name the map renderer calls them by. */
public abstract class StringTests {
    public static final boolean startsWith(String text, String prefix) {
        return TextUtilsKt.startsWith(text, prefix);
    }
}
