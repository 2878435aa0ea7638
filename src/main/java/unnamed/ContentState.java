package unnamed;

/**
 * The type of MainActivity.contentState. No code of the app sets or reads that field yet, so the
 * type holds no members of its own until one does.
 */
public final class ContentState {
}
