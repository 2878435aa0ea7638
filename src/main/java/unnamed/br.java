package unnamed;

/**
 * SettingsComponentsKt's pieces under the short name the lowered screens call: a is SettingsRow
 * (same parameters), c is ContentContainer with the defaults mask of the lowered call, whose bit 1
 * leaves the modifier out.
 */
public abstract class br {
    public static final void a(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick, Composer composer,
            int changed, int defaults) {
        SettingsComponentsKt.SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaults);
    }

    public static final void c(Modifier modifier, RestartableLambda content, Composer composer, int changed, int defaults) {
        SettingsComponentsKt.ContentContainer((defaults & 1) != 0 ? p51.a : modifier, content, composer, changed);
    }
}
