package unnamed;

/**
 * ComposerUtil under its short name (K is the changed-flags update), with the text-unit steps and
 * the least-squares fit of the velocity tracker.
 */
public abstract class cw0 extends ComposerUtil {
    /**
     * A text length of value in the unit given by type (TextUnit's unit bits).
     */
    public static final long C(float value, long type) {
        return TextUnit.pack(type, value);
    }

    /**
     * Arithmetic on a text length needs its unit: an unspecified length has none to keep.
     */
    public static final void g(long unit) {
        if (TextUnit.isUnspecified(unit)) {
            throw new IllegalArgumentException("Cannot scale a text length of unspecified unit.");
        }
    }

    /**
     * Fits a polynomial to the first count points (x, y) by least squares and writes its
     * coefficients, lowest power first, into coefficients; its length less one is the degree.
     * With fewer points than coefficients the degree drops and the higher ones are 0. Throws
     * IllegalArgumentException when the points admit no single fit (all x equal, for instance).
     */
    public static final void D(float[] x, float[] y, int count, float[] coefficients) {
        int degree = coefficients.length - 1;
        if (degree < 1) {
            throw new IllegalArgumentException("The degree must be at least 1, was " + degree);
        }
        if (count <= 0) {
            throw new IllegalArgumentException("No points to fit");
        }
        int n = Math.min(degree, count - 1) + 1;
        // Row i of a holds the powers x^i of every point.
        float[][] a = new float[n][count];
        for (int h = 0; h < count; h++) {
            a[0][h] = 1.0f;
            for (int i = 1; i < n; i++) {
                a[i][h] = a[i - 1][h] * x[h];
            }
        }
        // Gram-Schmidt: a = q r, with q's rows orthonormal and r upper triangular.
        float[][] q = new float[n][count];
        float[][] r = new float[n][n];
        for (int j = 0; j < n; j++) {
            float[] qj = q[j];
            System.arraycopy(a[j], 0, qj, 0, count);
            for (int i = 0; i < j; i++) {
                float dot = dot(qj, q[i], count);
                float[] qi = q[i];
                for (int h = 0; h < count; h++) {
                    qj[h] -= dot * qi[h];
                }
            }
            float norm = (float) Math.sqrt(dot(qj, qj, count));
            if (norm < 1.0e-6f) {
                throw new IllegalArgumentException("The points admit no single fit");
            }
            float inverse = 1.0f / norm;
            for (int h = 0; h < count; h++) {
                qj[h] *= inverse;
            }
            for (int i = 0; i < n; i++) {
                r[j][i] = i < j ? 0.0f : dot(qj, a[i], count);
            }
        }
        // Back substitution of r b = q y.
        for (int i = n - 1; i >= 0; i--) {
            float sum = dot(q[i], y, count);
            for (int j = n - 1; j > i; j--) {
                sum -= r[i][j] * coefficients[j];
            }
            coefficients[i] = sum / r[i][i];
        }
        for (int i = n; i <= degree; i++) {
            coefficients[i] = 0.0f;
        }
    }

    /**
     * Plain text of a string resource the screens cast to k92; see ComposerUtil.E.
     */
    public static final String E(k92 resource, Composer composer) {
        return StringResources.stringResource((NamedSetBase) resource, composer);
    }

    /**
     * The text of a k92 string resource with its "%1$s" places filled from args.
     */
    public static final String F(k92 resource, Object[] args, Composer composer) {
        return StringResources.formatResource((NamedSetBase) resource, args, composer);
    }

    private static float dot(float[] first, float[] second, int count) {
        float sum = 0.0f;
        for (int h = 0; h < count; h++) {
            sum += first[h] * second[h];
        }
        return sum;
    }
}
