package unnamed;

/**
 * Producers of the place screen's produced states, called with the producer's scope; the arity is
 * the Kotlin one (scope and continuation). Kind 1 loads the board's art (BoardArt) on a thread of
 * its own, as reading and decoding the sheet may take a while, and produces it once read.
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
        ProduceStateScope produced = (ProduceStateScope) scope;
        Thread loader = new Thread(() -> {
            BoardArt art = BoardArt.load();
            if (art != null) {
                produced.setValue(art);
            }
        }, "interchange-board-art");
        loader.setDaemon(true);
        loader.start();
        return Unit.INSTANCE;
    }
}
