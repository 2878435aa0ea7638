package unnamed;

/**
 * Draws one map tile for the tile layer (TileLayer.requestTile) and keeps it: the tile's pixels
 * are drawn on the layer's worker pools (TileRenderTask; a forced request takes the larger
 * primary pool), then the tile takes its place in the layer's cache, stamped with the view count
 * it was asked for (layer) and the weather revision it was drawn with (generation). A tile shown
 * for the first time fades in, unless it comes from a rebuild (noStore: the renderer's batch of
 * stale tiles). The request then leaves the pending set (and the forced set and the stale batch) and
 * the layer's worker count ticks, so the map draws again.
 */
public final class TileLoadTask extends BaseCoroutine implements BinaryOperation {
    public final TileLayer layer;
    public final boolean forceUpdate;
    public final TileKey key;
    public final int stamp;
    public final RenderOptions target;
    public final boolean noStore;
    public final Camera camera;
    public final PixelBuffer pixels;
    // 0 before the tile is drawn, 1 while the worker pool draws it.
    public int label;

    public TileLoadTask(TileLayer layer, boolean forceUpdate, TileKey key, int stamp, RenderOptions target,
            boolean noStore, Camera camera, PixelBuffer pixels, Continuation continuation) {
        super(2, continuation);
        this.layer = layer;
        this.forceUpdate = forceUpdate;
        this.key = key;
        this.stamp = stamp;
        this.target = target;
        this.noStore = noStore;
        this.camera = camera;
        this.pixels = pixels;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TileLoadTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new TileLoadTask(this.layer, this.forceUpdate, this.key, this.stamp, this.target, this.noStore,
                this.camera, this.pixels, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwIfFailure(result);
        TileLayer layer = this.layer;
        Object drawn = result;
        if (this.label == 0) {
            this.label = 1;
            // The overlay choice of the layer gives the drawing flags, the world's climate its style.
            int style = ((WorldMap) layer.settings).climate();
            drawn = CoroutineBuilders.withContext(this.forceUpdate ? layer.primaryPool : layer.secondaryPool,
                    new TileRenderTask(layer, this.camera, this.key, this.pixels, layer.baseIndex, style, this.target, null),
                    this);
            if (drawn == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return drawn;
            }
        }
        Pair2 tile = (Pair2) drawn;
        long now = (MonotonicTime.now() - layer.startTime) / 1000000L;
        synchronized (layer.tileCache) {
            boolean shownBefore = layer.tileCache.containsKey(this.key);
            TileState state = new TileState((Paint2) tile.first, ((Number) tile.second).intValue(), this.stamp,
                    this.target.revision, now, !shownBefore && !this.noStore);
            state.lastUsed = layer.frameStamp;
            TileState replaced = (TileState) layer.tileCache.put(this.key, state);
            // The memory the layer's tiles take (lastFrameTime), which the renderer evicts by.
            layer.lastFrameTime += state.sizeBytes() - (replaced != null ? replaced.sizeBytes() : 0L);
            layer.pendingTiles.remove(this.key);
            // A forced request no longer counts against the renderer's cap on them, and a tile of
            // the renderer's batch of stale tiles (drawnKeys) counts the batch down (retryCount):
            // once it is done the renderer takes the new weather as its default.
            layer.retainedTiles.remove(this.key);
            if (layer.drawnKeys.remove(this.key)) {
                layer.retryCount--;
            }
        }
        layer.worker.setIntValue(layer.worker.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
