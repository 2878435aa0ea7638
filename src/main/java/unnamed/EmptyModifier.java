package unnamed;

/**
 * The empty modifier (see Identity) under the name some composables start their chains from.
 */
public final class EmptyModifier extends Identity {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
    public static final EmptyModifier instance = INSTANCE;

    private EmptyModifier() {
    }
}
