package unnamed;

/**
 * The inspect pick of a train (GameUtil2.pickAt): index is its place in WorldMap.trains.
 */
public final class PickedObjectMarker {
    public final int index;

    public PickedObjectMarker(int index) {
        this.index = index;
    }
}
