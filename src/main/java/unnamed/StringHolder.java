package unnamed;

/**
 * The save file name rules (SaveManager.sanitizeName) under the name the game screen's save control
 * calls them by: the name typed for a save keeps letters, digits, space, hyphen and underscore, 60 at
 * most.
 */
public final class StringHolder {
    public static final StringHolder INSTANCE = new StringHolder();

    private StringHolder() {
    }

    public static String sanitize(String name) {
        return SaveManager.sanitizeName(name);
    }
}
