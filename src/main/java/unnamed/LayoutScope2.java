/*
 * Read-only view of a layout's density, its size as a long, and its layout direction.
 */
package unnamed;

public interface LayoutScope2 {


    Density getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
