package unnamed;

/**
 * In-place operations on a 4x4 matrix held row-major in 16 floats, as the layer and coordinate
 * transforms keep it.
 */
public final class MatrixOps {
    private MatrixOps() {
    }

    /** Makes matrix the identity. */
    public static void reset(float[] matrix) {
        for (int index = 0; index < 16; index++) {
            matrix[index] = index % 5 == 0 ? 1f : 0f;
        }
    }

    /** Applies a translation by dx, dy before the matrix's own transform. */
    public static void translate(float[] matrix, float dx, float dy) {
        for (int column = 0; column < 4; column++) {
            matrix[12 + column] += matrix[column] * dx + matrix[4 + column] * dy;
        }
    }
}
