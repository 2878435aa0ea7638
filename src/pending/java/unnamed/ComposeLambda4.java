/*
 * Holds one of two composable steps, picked by type. Type 0, from the Resolver constructor,
 * returns a Modifier built from a remembered SharedFlowHolder. Type 1, from the SharedFlowHolder
 * constructor, renders an indicator and returns UnitValue. p3 is never read.
 */
package unnamed;

public final class ComposeLambda4 implements ContentFn3 {
    /**
     * 0 builds the modifier and 1 renders the indicator; any type other than 0 takes the indicator
     * branch.
     */
    public final byte type;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ComposeLambda4(SharedFlowHolder sharedFlowHolder, IndicatorStyle indicatorStyle, boolean isError) {
        this.type = (byte) 1;
        this.first = sharedFlowHolder;
        this.second = indicatorStyle;
        this.flag = isError;
    }

    public ComposeLambda4(Resolver onClick, boolean flag, ContentSlot3 contentSlot3) {
        this.type = (byte) 0;
        this.first = onClick;
        this.flag = flag;
        this.second = contentSlot3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                LazyFactory lazyFactory = ResolverLocals.FACTORY;
                // The replace group opened here is closed by composer.end before the modifier is
                // returned, so the two calls must stay paired.
                composer.startReplaceGroup(-1525724089);
                Object remembered = composer.rememberedValue();
                // On the first composition at this slot the remembered value is Composer.EMPTY, so
                // a new holder is made and stored. Later compositions reuse that holder.
                if (remembered == Composer.EMPTY) {
                    remembered = new SharedFlowHolder();
                    composer.updateRememberedValue(remembered);
                }
                SharedFlowHolder sharedFlowHolder2 = (SharedFlowHolder) remembered;
                Modifier modifier2 = new ResolverElement(sharedFlowHolder2, (Resolver) first);
                // The ResolverElement and the InteractionElement share the same holder, and the
                // flag is passed as the InteractionElement's fourth argument.
                Modifier result = modifier2.then(new InteractionElement(sharedFlowHolder2, null, false, this.flag, null, null, (ContentSlot3) second));
                composer.end(false);
                return result;
            default:
                // p1 is ignored in this branch; the holder, style and flag from construction are
                // passed with 0L and fixed flags 196608.
                IndicatorRenderer.INSTANCE.render((SharedFlowHolder) first, null, (IndicatorStyle) second, this.flag, 0L, (Composer) p2, 196608);
                return UnitValue.INSTANCE;
        }
    }
}
