package unnamed;

/**
 * The seed row's field and button pieces under the names it reads them by: defaultShape is the
 * field's text shown as typed (no transformation), combine sizes the renew button and clips it to
 * its shape.
 */
public final class ShapeFinder {
    public static final VisualTransformation defaultShape = VisualTransformation.NONE;

    private ShapeFinder() {
    }

    public static final Modifier combine(Modifier modifier, Shape shape) {
        return Geometry.clip(modifier, shape);
    }
}
