package unnamed;

/**
 * The content color local (ContentLocals.LocalColor) under the name the icon code provides it by.
 */
public final class ProvidableLocal {
    public static final CompositionLocal instance = ContentLocals.LocalColor;

    private ProvidableLocal() {
    }
}
