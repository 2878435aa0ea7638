package unnamed;

/**
 * A fixed number of floats that an animation runs on: a value of any type converts to one (a
 * color to four, an offset to two) so that one animation routine serves every type.
 */
public abstract class AnimationVector {
    public abstract float get(int index);

    public abstract void set(float value, int index);

    public abstract int getSize();

    /** A vector of the same size with every component 0. */
    public abstract AnimationVector newVector();

    public abstract void reset();
}
