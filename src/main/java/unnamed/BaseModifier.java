package unnamed;

/**
 * The empty modifier (see Identity) under the name some composables start their chains from.
 */
public final class BaseModifier extends Identity {
    public static final BaseModifier INSTANCE = new BaseModifier();
    public static final BaseModifier instance = INSTANCE;
    public static final BaseModifier EMPTY = INSTANCE;

    private BaseModifier() {
    }
}
