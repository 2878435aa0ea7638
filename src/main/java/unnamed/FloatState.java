package unnamed;

/**
 * A state holding a float without boxing it on each read; MutableFloatStateImpl is one.
 */
public interface FloatState extends ly0 {
    float getFloatValue();

    float floatValue();

    void setFloatValue(float value);
}
