/*
 * Holds constants set once when the class loads: two integers read through
 * IntRangeFactory.getIntProperty under named keys, and four NamedMarker instances labelled PERMIT,
 * TAKEN, BROKEN and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {

    public static final int MAX_SPIN_CYCLES;
    public static final NamedMarker PERMIT_STATE;
    public static final NamedMarker TAKEN_STATE;
    public static final NamedMarker BROKEN_STATE;
    public static final NamedMarker CANCELLED_STATE;
    public static final int SEGMENT_SIZE;

    static {
        MAX_SPIN_CYCLES = IntRangeFactory.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        // Each marker is constructed separately, so the four are distinct objects.
        PERMIT_STATE = new NamedMarker("PERMIT", (byte)1);
        TAKEN_STATE = new NamedMarker("TAKEN", (byte)1);
        BROKEN_STATE = new NamedMarker("BROKEN", (byte)1);
        CANCELLED_STATE = new NamedMarker("CANCELLED", (byte)1);
        SEGMENT_SIZE = IntRangeFactory.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
