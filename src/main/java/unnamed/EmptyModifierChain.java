package unnamed;

/**
 * The empty modifier (see Identity) under the name some composables start their chains from.
 */
public final class EmptyModifierChain extends Identity {
    public static final EmptyModifierChain INSTANCE = new EmptyModifierChain();

    private EmptyModifierChain() {
    }
}
