/*
 * Draws the node's own content first, then a brush rectangle over it using the stored shader,
 * border colour, extent and draw style.
 */
package unnamed;

public final class DrawBlock implements ComposableLambda0 {
    public final long borderColor;
    public final long extent;
    public final DrawStyle drawStyle;

    public final ShaderBrush shader;

    public DrawBlock(ShaderBrush brush, long borderColor, long extent, DrawStyle drawStyle) {
        this.shader = brush;
        this.borderColor = borderColor;
        this.extent = extent;
        this.drawStyle = drawStyle;
    }
    @Override
    public final Object invoke(Object obj) {
        DrawDelegateNode node = (DrawDelegateNode) obj;
        // Drawing the content before the rectangle puts the rectangle on top.
        node.drawContent2();
        DrawScope.drawBrushRectWithDefaults(node.drawContext, shader, borderColor, extent, 0.0F, drawStyle, 104);
        return xk2.a;
    }

}
