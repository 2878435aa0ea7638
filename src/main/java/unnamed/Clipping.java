package unnamed;

/**
 * The clip modifier: the content is drawn only inside shape. Clips extends it to give it the name
 * some callers use.
 */
public class Clipping {
    protected Clipping() {
    }

    public static final Modifier clip(UiModifier modifier, Shape shape) {
        return modifier.then(new ClipElement(shape));
    }
}
