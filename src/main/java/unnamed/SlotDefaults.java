package unnamed;

/**
 * Composer.EMPTY under the name some screens read it by.
 */
public abstract class SlotDefaults {
    public static final EmptyMarker empty = EmptyMarker.INSTANCE;
}
