package unnamed;

/**
 * Composer.EMPTY under the name some screens read it by.
 */
public abstract class Composers {
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;
}
