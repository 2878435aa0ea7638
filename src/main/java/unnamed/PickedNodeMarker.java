package unnamed;

/**
 * The inspect pick of an aircraft (GameUtil2.pickAt): index is its place in WorldMap.aircraft.
 */
public final class PickedNodeMarker {
    public final int index;

    public PickedNodeMarker(int index) {
        this.index = index;
    }
}
