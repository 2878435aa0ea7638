package unnamed;

/**
 * A function of one double, such as a color transfer curve. Implementations give either apply or
 * transform; each name calls the other, so callers may use either.
 */
public interface DoubleTransform {
    default double apply(double value) {
        return transform(value);
    }

    default double transform(double value) {
        return apply(value);
    }
}
