package unnamed;

/**
 * Coroutine start under the short name some screens call: r launches block in scope (launch with
 * its default-argument mask: 1 leaves the context empty, 2 the start DEFAULT).
 */
public final class it0 {
    private it0() {
    }

    public static ExceptionHandlerJob r(aw scope, CoroutineContext context, ComposeFunction block, int defaults) {
        return CoroutineBuilders.launch((CoroutineScope) scope, context, CoroutineStart.DEFAULT, block, defaults);
    }
}
