package unnamed;

/**
 * Tests on one pointer change that the press handlers make: whether it was released, and whether
 * it lies outside the node grown by its extended touch padding.
 */
public final class PointerChecks {
    private PointerChecks() {
    }

    /** Released in this change and not consumed by another handler. */
    public static boolean changedToUp(Pointer pointer) {
        return !pointer.consumed && pointer.previousPressed && !pointer.pressed;
    }

    public static boolean changedToUpIgnoreConsumed(Pointer pointer) {
        return pointer.previousPressed && !pointer.pressed;
    }

    /**
     * size holds the node's width and height as ints (width in the high half), padding how far
     * past each side a pointer still counts, as floats (horizontal in the high half).
     */
    public static boolean isOutOfBounds(Pointer pointer, long size, long padding) {
        float x = Float.intBitsToFloat((int) (pointer.position >> 32));
        float y = Float.intBitsToFloat((int) pointer.position);
        float padX = Float.intBitsToFloat((int) (padding >> 32));
        float padY = Float.intBitsToFloat((int) padding);
        int width = (int) (size >> 32);
        int height = (int) size;
        return x < -padX || x > width + padX || y < -padY || y > height + padY;
    }
}
