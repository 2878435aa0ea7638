package unnamed;

/**
 * The inspect pick of a ship (GameUtil2.pickAt): index is its place in WorldMap.ships.
 */
public final class PickedLinkMarker {
    public final int index;

    public PickedLinkMarker(int index) {
        this.index = index;
    }
}
