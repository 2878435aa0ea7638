package unnamed;

/**
 * The outline of a component (card, button, chip), made for its packed size; used to clip,
 * fill, draw borders and cast shadows.
 */
public interface Shape {
    Outline createOutline(long size, LayoutDirection layoutDirection, Density density);
}
