package unnamed;

public final class StrokeNode extends r51 implements ContinuationCreator {
    public float strokeWidth;
    public boolean dashed;

    /**
     * Reuses currentData when it is an et1, otherwise makes a new one; both fields are always
     * overwritten.
     */
    @Override
    public final Object apply(Object currentData) {
        et1 result = currentData instanceof et1 ? (et1) currentData : null;
        if (result == null) {
            result = new et1();
        }
        result.a = this.strokeWidth;
        result.b = this.dashed;
        return result;
    }
}
