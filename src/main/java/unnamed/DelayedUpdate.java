package unnamed;

/**
 * Takes a new weather snapshot for the tile layer (TileLayerRenderer starts it when the world has
 * changed): the first becomes the layer's default; a later one waits as the override while the
 * tiles drawn with the old one are drawn again. The layer may then look for changes again.
 */
public final class DelayedUpdate extends BaseCoroutine implements BinaryOperation {
    public final TileLayer layer;
    public final int generation;

    public DelayedUpdate(TileLayer layer, int generation, Continuation continuation) {
        super(2, continuation);
        this.layer = layer;
        this.generation = generation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedUpdate) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new DelayedUpdate(this.layer, this.generation, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwIfFailure(result);
        TileLayer layer = this.layer;
        RenderOptions target = RenderOptions.of((WorldMap) layer.settings, this.generation);
        if (layer.defaultTarget == null) {
            layer.defaultTarget = target;
        } else {
            layer.overrideTarget = target;
        }
        layer.dirty = false;
        layer.worker.setIntValue(layer.worker.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
