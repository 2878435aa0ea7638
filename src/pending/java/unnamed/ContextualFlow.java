/*
 * A BaseRenderState variant that carries a Terrain scope alongside the resolver, context, repeat
 * count and options held by its base. copyWith keeps the scope and resolver and replaces the other
 * three. execute runs a CollectBlock for the collector through AppUtils.runWithScope.
 */
package unnamed;

public final class ContextualFlow extends BaseRenderState {
    public final Terrain scope;

    public ContextualFlow(Terrain scope, ValueResolver resolver, CoroutineContext context, int repeat, Options parent) {
        super(resolver, context, repeat, parent);
        this.scope = scope;
    }

    @Override
    public final BaseRenderState copyWith(CoroutineContext data1, int data3, Options nextBlock) {
        return new ContextualFlow(this.scope, this.resolver, data1, data3, nextBlock);
    }

    @Override
    public final Object execute(Collector collector, SubscriptionBase subscriptionBase) {
        Object objRunWithScope = AppUtils.runWithScope(new CollectBlock(this, collector, null), subscriptionBase);
        // A suspended result is returned unchanged so that the caller suspends too. Any completed
        // result collapses to UnitValue.INSTANCE.
        if (objRunWithScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objRunWithScope;
        }
        return UnitValue.INSTANCE;
    }
}
