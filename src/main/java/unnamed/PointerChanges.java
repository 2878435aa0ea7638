package unnamed;

/**
 * Tests and deltas of one pointer change under the names the map's gesture handler reads them by.
 */
public final class PointerChanges {
    private PointerChanges() {
    }

    /** Pressed in this change and not before, consumed or not (a new press). */
    public static boolean justPressed(Pointer pointer) {
        return ComposeUtils3.isOnlyStart(pointer);
    }

    /** How far the pointer moved in this change; a consumed change counts as zero unless ignoreConsumed. */
    public static long positionDelta(Pointer pointer, boolean ignoreConsumed) {
        return SharedUtils.positionChange(pointer, ignoreConsumed);
    }
}
