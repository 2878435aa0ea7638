package unnamed;

/**
 * A function from float to float.
 */
public interface FloatIdentity {
    float identity(float value);
}
