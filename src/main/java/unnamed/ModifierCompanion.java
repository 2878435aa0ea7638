package unnamed;

/**
 * The empty modifier (see Identity) under the name some composables start their chains from.
 */
public final class ModifierCompanion extends Identity {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion instance = INSTANCE;
    public static final ModifierCompanion EMPTY = INSTANCE;

    private ModifierCompanion() {
    }
}
