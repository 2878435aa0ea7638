package unnamed;

/**
 * A map target that SimScreenContent shows the panel of (its target cell holds one): the inspect
 * pick's TileMarker.
 */
public interface SimValue {
}
