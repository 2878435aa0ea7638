/*
 * A drawable that can be attached to a context with a row map, then invalidated.
 */
package unnamed;

public interface Painter extends Drawable2 {

    void attach(DrawContext gfx, RowMap map);

    void invalidate();
}
