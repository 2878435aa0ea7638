package unnamed;

/**
 * Read-only access to density, size and layout direction.
 */
public interface LayoutScope2 {


    Context2 getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
