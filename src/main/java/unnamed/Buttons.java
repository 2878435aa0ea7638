package unnamed;

/**
 * Kit pieces under the name the chat panel calls them by: button is the text button
 * (SettingsComponentsKt.SettingsRow: label, enabled, highlighted, onClick), same parameters in the
 * same order.
 */
public final class Buttons {
    private Buttons() {
    }

    public static final void button(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick, Composer composer,
            int changed, int defaults) {
        SettingsComponentsKt.SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaults);
    }
}
