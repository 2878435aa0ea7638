package unnamed;

/**
 * The files the app keeps for itself (settings, saves, packs) under the name the settings screen
 * reads them by: the files store MainActivity publishes, which GameSettings.saveSettings writes.
 */
public final class FileSystemHelper {
    private FileSystemHelper() {
    }

    public static MultiStore getDefault() {
        return Registry.getStore();
    }
}
