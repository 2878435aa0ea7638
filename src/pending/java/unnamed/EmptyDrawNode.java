/*
 * Node whose draw callback does nothing, so it paints nothing.
 */
package unnamed;

public final class EmptyDrawNode extends BaseNode implements StateListener {
    @Override
    public final void draw(ValueListener receiver) {
    }
}
