package unnamed;

/**
 * The background modifier: a color filling a shape behind the content. Lists2 extends it to give
 * it the name some callers use.
 */
public class Backgrounds {
    protected Backgrounds() {
    }

    public static final Modifier background(UiModifier modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }

    public static final Modifier background(UiModifier modifier, long color) {
        return background(modifier, color, RectangleShape.INSTANCE);
    }
}
