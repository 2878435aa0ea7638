/*
 * Draw node that forwards each draw call to function, which must be assigned first.
 */
package unnamed;

public final class DrawNode extends BaseNode implements LayoutModifier {
    public Command function;

    @Override
    public final void draw(DrawDelegateNode drawDelegateNode) {
        this.function.invoke(drawDelegateNode);
    }
}
