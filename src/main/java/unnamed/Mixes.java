package unnamed;

/** Blends for scattering sprites inside a cell. */
public abstract class Mixes {
    // Moves value's offset from pivot, scaled by factor, onto centre: blend(r, 0.5, 0.5, c) keeps
    // a random r (0..1) within a quarter cell of c, as the plants of a cluster lie around it.
    public static final float blend(float value, float pivot, float factor, float centre) {
        return (value - pivot) * factor + centre;
    }
}
