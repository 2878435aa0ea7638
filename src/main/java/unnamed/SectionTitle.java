package unnamed;

/**
 * A section's heading row (UiComponents.SectionHeader) under the name the vehicle card calls it by.
 */
public final class SectionTitle {
    private SectionTitle() {
    }

    public static void show(String title, ToolIcon icon, Composer composer, int changed, int defaults) {
        UiComponents.SectionHeader(title, icon, composer, changed, defaults);
    }
}
