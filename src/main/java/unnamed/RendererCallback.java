package unnamed;

/**
 * The tile renderer's lazy scanline state (TileRenderer.cache, kind 24): made on first use by the
 * callback the renderer was given, for that renderer; without one the value is the source itself.
 */
public final class RendererCallback implements ContentSlot3 {
    public final Object source;
    public final TileRenderer renderer;
    public final byte kind;

    public RendererCallback(Object source, TileRenderer renderer, byte kind) {
        this.source = source;
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.source instanceof Callback) {
            return ((Callback) this.source).invoke(this.renderer);
        }
        return this.source;
    }
}
