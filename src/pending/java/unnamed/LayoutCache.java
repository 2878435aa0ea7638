package unnamed;

public final class LayoutCache {
    public final Options fontFamilyResolver;
    public final Context2 density;
    public final LayoutDirection layoutDirection;
    public final CacheEntry cache;

    public LayoutCache(Options fontFamilyResolver, Context2 density, LayoutDirection layoutDirection, int cacheSize) {
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.layoutDirection = layoutDirection;
        // A cacheSize of zero or less disables caching, so every measure lays the text out afresh.
        this.cache = cacheSize > 0 ? new CacheEntry(cacheSize, (byte) 19) : null;
    }

    /**
     * Mask bits: 8 turns on soft wrap, 0x10 allows unlimited lines (otherwise one), and 0x80 uses
     * the cache's density instead of the argument.
     */
    public static MeasureParams measure(LayoutCache layoutCache, String text, Style style, Context2 density, int mask) {
        boolean softWrap = (mask & 8) != 0;
        int unboundedWidth = Integer.MAX_VALUE;
        int maxLines;
        if ((mask & 0x10) != 0) {
            maxLines = Integer.MAX_VALUE;
        } else {
            maxLines = 1;
        }
        long constraints = PackedBits.createConstraints(0, 0, 0, 0, 15);
        LayoutDirection layoutDirection = layoutCache.layoutDirection;
        Context2 resolvedDensity;
        if ((mask & 0x80) != 0) {
            resolvedDensity = layoutCache.density;
        } else {
            resolvedDensity = density;
        }
        Options fontFamilyResolver = layoutCache.fontFamilyResolver;
        AnnotatedText annotatedText = new AnnotatedText(text);
        CacheEntry entry = layoutCache.cache;
        NoPlaceholders placeholders = NoPlaceholders.INSTANCE;
        LayoutInput input = new LayoutInput(annotatedText, style, placeholders, maxLines, softWrap, 1, resolvedDensity, layoutDirection, fontFamilyResolver, constraints);
        MeasureParams cached = null;
        lookup: {
            if (entry != null) {
                LayoutKey key = new LayoutKey(input);
                LruCache lruCache = (LruCache) entry.cache;
                MeasureParams found;
                if (lruCache != null) {
                    found = (MeasureParams) lruCache.get(key);
                } else {
                    // without an LRU cache only the last layout is kept
                    if (!ComposeUtils3.areEqual((LayoutKey) entry.key, key)) {
                        break lookup;
                    }
                    found = (MeasureParams) entry.value;
                }
                // A hit whose intrinsics report stale is ignored and measured again.
                if (found != null && !found.layout.intrinsics.isStale()) {
                    cached = found;
                }
            }
        }
        if (cached != null) {
            TextLayoutResult layout = cached.layout;
            int width = (int) (float) Math.ceil(layout.width);
            // Rounds each side up before packing width high and height low, e.g. 10.2 x 4.0
            // becomes 11 x 4.
            long size = PackedBits.constrain(constraints, (int) (float) Math.ceil(layout.height) & 0xffffffffL | (long) width << 32);
            // The cached layout is reused, but paired with the current input.
            return new MeasureParams(input, layout, size);
        }
        Style resolvedStyle = IntrinsicUtilsKt.mergeTextStyleWithDefaults(style, layoutDirection);
        ParagraphIntrinsics intrinsics = new ParagraphIntrinsics(annotatedText, resolvedDensity, fontFamilyResolver, resolvedStyle, placeholders, softWrap);
        int minWidth = ConstraintBits.minWidth(constraints);
        int maxWidth = softWrap && ConstraintBits.hasBoundedWidth(constraints) ? ConstraintBits.maxWidth(constraints) : unboundedWidth;
        // Equal bounds fix the width. Otherwise the ceiling of the intrinsic width is clamped,
        // e.g. 120.3 within [0, 100] gives 100.
        int width = minWidth != maxWidth ? RangeKt.clamp((int) (float) Math.ceil(intrinsics.getMaxWidth()), minWidth, maxWidth) : maxWidth;
        TextLayoutResult layout = new TextLayoutResult(intrinsics, ConstraintsFactory.create(0, width, 0, ConstraintBits.maxHeight(constraints)), maxLines, 1);
        MeasureParams result = new MeasureParams(input, layout,
                PackedBits.constrain(constraints, (long) (int) (float) Math.ceil(layout.width) << 32 | (int) (float) Math.ceil(layout.height) & 0xffffffffL));
        if (entry != null) {
            LruCache lruCache = (LruCache) entry.cache;
            if (lruCache != null) {
                lruCache.put(new LayoutKey(input), result);
                return result;
            }
            // The single slot overwrites the previous key and value.
            entry.key = new LayoutKey(input);
            entry.value = result;
        }
        return result;
    }
}
