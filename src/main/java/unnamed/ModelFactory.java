package unnamed;

/**
 * Producers of the place screen's produced states, called with the producer's scope; the arity is
 * the Kotlin one (scope and continuation). Kind 1 produces the board's art (BoardArt); the board
 * shows once it is there. The art's levels are made later, as the board asks for them (RouteCache).
 */
public final class ModelFactory implements ComposeFunction {
    public final int arity;
    public final Object continuation;
    public final byte kind;

    public ModelFactory(int arity, Object continuation, byte kind) {
        this.arity = arity;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((ProduceStateScope) scope).setValue(new BoardArt());
        return Unit.INSTANCE;
    }
}
