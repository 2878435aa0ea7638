/*
 * Holds every argument for one TextFieldRenderer.render call and replays that call when invoked
 * with a composer, returning Unit.INSTANCE. The constructor stores twelve values, and invoke
 * forwards them in the same order, followed by the composer and a flag value.
 */
package unnamed;

public final class TextFieldBlock
implements BinaryOperation {
    public final GameState gameState;
    public final RouteCache routeCache;
    public final Camera camera;
    public final ContentSlot3 provider;
    public final MapInputController inputController;
    public final ContentSlot3 secondProvider;
    public final Modifier modifier;
    public final ComposeFunction operation;
    public final int number;
    public final Command lambda;
    public final Command secondLambda;
    public final long longValue;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The Composer cast and the Integer cast throw ClassCastException for arguments of any
        // other type.
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // The flags passed to render come from spreadBits applied to a fixed constant, so each
        // invocation passes the same value whatever the caller supplies as changed.
        int n = AppHelpers.spreadBits(1572865);
        TextFieldRenderer.render(this.gameState, this.routeCache, this.camera, this.provider, this.inputController, this.secondProvider, this.modifier, this.operation, this.number, this.lambda, this.secondLambda, this.longValue, composer, n);
        return Unit.INSTANCE;
    }

    public TextFieldBlock(GameState gameState, RouteCache routeCache, Camera camera, ContentSlot3 provider, MapInputController inputController, ContentSlot3 secondProvider, Modifier modifier, ComposeFunction operation, int number, Command lambda, Command secondLambda, long longValue, int flags) {
        this.gameState = gameState;
        this.routeCache = routeCache;
        this.camera = camera;
        this.provider = provider;
        this.inputController = inputController;
        this.secondProvider = secondProvider;
        this.modifier = modifier;
        this.operation = operation;
        this.number = number;
        this.lambda = lambda;
        this.secondLambda = secondLambda;
        this.longValue = longValue;
    }
}
