/*
 * Measures a single string in a given text style and returns its layout and size, reusing an
 * earlier layout when an equal LayoutKey is cached and its intrinsics are not stale. The cache is
 * either an LRU map or, when that map is absent, a single last-used key and value slot. With no
 * cache object, every call lays the text out afresh.
 */
package unnamed;

public final class LayoutCache {
    public final FontFamilyResolver fontFamilyResolver;
    public final Density density;
    public final LayoutDirection layoutDirection;
    public final TextLayoutCache cache;

    public LayoutCache(FontFamilyResolver fontFamilyResolver, Density density, LayoutDirection layoutDirection, int cacheSize) {
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.layoutDirection = layoutDirection;
        // A cache size of zero or less leaves the cache null, so measure never stores or looks up
        // layouts.
        this.cache = cacheSize > 0 ? new TextLayoutCache(cacheSize) : null;
    }

    /**
     * mask bit 8 turns on soft wrap, bit 0x10 lifts the line limit from 1 to unlimited, and bit
     * 0x80 uses the instance's density instead of the argument; for example mask 0x18 wraps with
     * no line limit.
     */
    public static MeasureParams measure(LayoutCache layoutCache, String text, TextStyle style, Density density, int mask) {
        boolean softWrap = (mask & 8) != 0;
        int unboundedWidth = Integer.MAX_VALUE;
        int maxLines;
        if ((mask & 0x10) != 0) {
            maxLines = Integer.MAX_VALUE;
        } else {
            maxLines = 1;
        }
        long constraints = Constraints.create(0, 0, 0, 0, 15);
        LayoutDirection layoutDirection = layoutCache.layoutDirection;
        Density resolvedDensity;
        if ((mask & 0x80) != 0) {
            resolvedDensity = layoutCache.density;
        } else {
            resolvedDensity = density;
        }
        FontFamilyResolver fontFamilyResolver = layoutCache.fontFamilyResolver;
        AnnotatedText annotatedText = new AnnotatedText(text);
        TextLayoutCache entry = layoutCache.cache;
        java.util.List placeholders = java.util.Collections.EMPTY_LIST;
        LayoutInput input = new LayoutInput(annotatedText, style, placeholders, maxLines, softWrap, 1, resolvedDensity, layoutDirection, fontFamilyResolver, constraints);
        MeasureParams cached = null;
        lookup: {
            if (entry != null) {
                LayoutKey key = new LayoutKey(input);
                android.util.LruCache lruCache = entry.cache;
                MeasureParams found;
                if (lruCache != null) {
                    found = (MeasureParams) lruCache.get(key);
                } else {
                    // without an LRU cache only the last layout is kept
                    if (!key.equals(entry.key)) {
                        break lookup;
                    }
                    found = (MeasureParams) entry.value;
                }
                // A stale entry counts as a miss; it is replaced by the fresh layout stored below.
                if (found != null && !found.layout.intrinsics.isStale()) {
                    cached = found;
                }
            }
        }
        if (cached != null) {
            MultiParagraph layout = cached.layout;
            // A hit builds new MeasureParams from the current input and the cached layout,
            // rounding the size up and packing width high, height low: a 10.2 by 5.0 layout
            // becomes 11 by 5 before constraining.
            int width = (int) (float) Math.ceil(layout.width);
            long size = Constraints.constrainSize(constraints, (int) (float) Math.ceil(layout.height) & 0xffffffffL | (long) width << 32);
            return new MeasureParams(input, layout, size);
        }
        TextStyle resolvedStyle = TextStyle.resolveDefaults(style, layoutDirection);
        ParagraphIntrinsics intrinsics = new ParagraphIntrinsics(annotatedText, resolvedDensity, fontFamilyResolver, resolvedStyle, placeholders, softWrap);
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = softWrap && Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : unboundedWidth;
        // When the minimum and maximum widths differ, the width is the rounded-up intrinsic
        // maximum clamped into that range; for example min 0, max 100 and intrinsic 42.3 give 43.
        int width = minWidth != maxWidth ? Math.max(minWidth, Math.min((int) (float) Math.ceil(intrinsics.getMaxWidth()), maxWidth)) : maxWidth;
        MultiParagraph layout = new MultiParagraph(intrinsics, Constraints.create(0, width, 0, Constraints.maxHeight(constraints)), maxLines, 1);
        MeasureParams result = new MeasureParams(input, layout,
                Constraints.constrainSize(constraints, (long) (int) (float) Math.ceil(layout.width) << 32 | (int) (float) Math.ceil(layout.height) & 0xffffffffL));
        if (entry != null) {
            android.util.LruCache lruCache = entry.cache;
            if (lruCache != null) {
                // The LRU path returns here; the single-slot path overwrites the previous key and
                // value.
                lruCache.put(new LayoutKey(input), result);
                return result;
            }
            entry.key = new LayoutKey(input);
            entry.value = result;
        }
        return result;
    }
}
