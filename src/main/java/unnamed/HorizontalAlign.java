package unnamed;

/**
 * Positions content of one width inside a space of another width: the x of the content, which
 * may depend on the layout direction.
 */
public interface HorizontalAlign {
    int align(int size, int space, LayoutDirection layoutDirection);
}
