package unnamed;

import java.util.List;

/** The campaign's chapters as the chapter list shows them: ScenarioCatalog's routes, in order. */
public final class ThemeEntries {
    public static final List all = ScenarioCatalog.routes;

    private ThemeEntries() {
    }
}
