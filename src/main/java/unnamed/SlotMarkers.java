package unnamed;

/**
 * Composer.EMPTY under the name some screens read it by.
 */
public abstract class SlotMarkers {
    public static final EmptyMarker empty = EmptyMarker.INSTANCE;
}
