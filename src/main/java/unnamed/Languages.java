package unnamed;

import java.util.List;

/**
 * The languages a pack's texts may be given in: the settings' language choices without "none
 * chosen" (GameSettings.LANGUAGES), as the pack reader names them to the pack's author ("en or fr").
 */
public final class Languages {
    public static final List CODES = Launcher.listOf(new String[]{"en", "fr"});

    private Languages() {
    }
}
