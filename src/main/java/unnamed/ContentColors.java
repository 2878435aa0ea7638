package unnamed;

/**
 * The content color local (ContentLocals.LocalColor) under the name some composables provide it by.
 */
public final class ContentColors {
    public static final CompositionLocal LOCAL = ContentLocals.LocalColor;
    public static final CompositionLocal localContentColor = ContentLocals.LocalColor;

    private ContentColors() {
    }
}
