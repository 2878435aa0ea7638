/*
 * Color transform whose convert hands back its long input unchanged, for any source, destination
 * and render intent.
 */
package unnamed;

public final class IdentityLongMapper extends ColorTransform {
    @Override
    public final long convert(long v00) {
        return v00;
    }

    public IdentityLongMapper(ColorDomain source, ColorDomain destination, int renderIntent) {
        super(source, destination, renderIntent);
    }
}
