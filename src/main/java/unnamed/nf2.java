package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The text measurer (rememberTextMeasurer's, pt0.q0): lays a text out as a text node would, without
 * a node, so a composable can try a text in other styles or sizes. The last cacheSize results are
 * kept, by their input, so asking again for the same text, style and constraints measures nothing.
 */
public final class nf2 {
    public final int cacheSize;
    private final LinkedHashMap<LayoutInput, MeasureParams> cache;

    public nf2(int cacheSize) {
        this.cacheSize = cacheSize;
        this.cache = new LinkedHashMap<LayoutInput, MeasureParams>(16, 0.75F, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<LayoutInput, MeasureParams> eldest) {
                return size() > nf2.this.cacheSize;
            }
        };
    }

    /** The layout of input's text in style, under input's constraints, line limit and overflow. */
    public final MeasureParams measure(LayoutInput input, TextStyle style) {
        LayoutInput key = new LayoutInput(input.text, style, Collections.EMPTY_LIST, input.maxLines, input.softWrap, input.overflow,
                input.density, input.layoutDirection, input.fontFamilyResolver, input.constraints);
        MeasureParams cached = this.cache.get(key);
        if (cached != null) {
            return cached;
        }
        // The same steps as TextNode.layout, so what fits here fits in the drawn text.
        ParagraphIntrinsics paragraph = new ParagraphIntrinsics(key.text, key.density, key.fontFamilyResolver,
                TextStyle.resolveDefaults(style, key.layoutDirection), Collections.EMPTY_LIST, key.softWrap);
        long constraints = key.constraints;
        boolean ellipsis = key.overflow == 2;
        int maxWidth = (key.softWrap || ellipsis) && Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints)
                : Constraints.INFINITY;
        int minWidth = Constraints.minWidth(constraints);
        int width = minWidth == maxWidth ? maxWidth : Math.max(minWidth, Math.min((int) Math.ceil(paragraph.getMaxWidth()), maxWidth));
        MultiParagraph layout = new MultiParagraph(paragraph, Constraints.create(0, width, 0, Constraints.maxHeight(constraints)),
                key.maxLines, key.overflow);
        long size = Constraints.constrainSize(constraints,
                (long) (int) Math.ceil(layout.width) << 32 | (int) Math.ceil(layout.height) & 0xffffffffL);
        MeasureParams result = new MeasureParams(key, layout, size);
        if (this.cacheSize > 0) {
            this.cache.put(key, result);
        }
        return result;
    }
}
