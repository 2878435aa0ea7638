package unnamed;

/**
 * The world's per-cell weather (WorldMap.distanceField, a VisibilityConfig) under the names the
 * train movement reads it by (LockstepSync): the snow a train ploughs through and clears
 * (strengths), the wet rails (directions) and the wind it runs in (gusts), 0..255 a cell.
 * VisibilityConfig points them at its own layers.
 */
public abstract class DistanceField {
    public byte[] strengths;
    public byte[] directions;
    public byte[] gusts;
}
