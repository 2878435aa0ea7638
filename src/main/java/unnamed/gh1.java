package unnamed;

/**
 * MutableFloatStateImpl under the name the lowered screens create it by; g reads the float.
 */
public final class gh1 extends MutableFloatStateImpl {
    public gh1(float value) {
        super(value);
    }

    public final float g() {
        return getFloat();
    }
}
