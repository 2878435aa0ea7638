package unnamed;

/**
 * Composer.EMPTY under the name some screens read it by.
 */
public abstract class ComposableUtils {
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;
}
