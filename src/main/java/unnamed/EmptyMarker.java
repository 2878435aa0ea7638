package unnamed;

/**
 * The type of Composer.EMPTY, what rememberedValue gives for a slot that holds nothing yet.
 */
public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
