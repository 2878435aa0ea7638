package unnamed;

public interface LayoutMeasurer {
    void measure(Context2 context, int width, int[] strategy, LayoutDirection viewName, int[] $detailBlock);
    /**
     * Implementations that don't override this report a fraction of 0.
     */
    default float getFraction() {
        return 0.0f;
    }
}
