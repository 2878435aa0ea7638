package unnamed;

/**
 * The inspect pick of a road vehicle (GameUtil2.pickAt): index is its place in WorldMap.agents.
 */
public final class PickedGroupMarker {
    public final int index;

    public PickedGroupMarker(int index) {
        this.index = index;
    }
}
