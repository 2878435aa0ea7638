package unnamed;

public final class StrokeNode extends BaseModifierNode implements ContinuationCreator {
    public float strokeWidth;
    public boolean dashed;

    /**
     * Reuses currentData when it is a Placeholder, otherwise makes a new one; both fields are always
     * overwritten.
     */
    @Override
    public final Object apply(Object currentData) {
        Placeholder result = currentData instanceof Placeholder ? (Placeholder) currentData : null;
        if (result == null) {
            result = new Placeholder();
        }
        result.weight = this.strokeWidth;
        result.fill = this.dashed;
        return result;
    }
}
