package unnamed;

/**
 * The end of a back for BackInvokedHandler: kinds 0 (API 34) and 2 (API 33) back was invoked,
 * kind 1 the gesture was cancelled.
 */
public final class BackActionListener implements ContentSlot3 {
    public final BackInvokedHandler handler;
    public final byte kind;

    public BackActionListener(BackInvokedHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            this.handler.cancelBack();
        } else {
            this.handler.invokeBack();
        }
        return Unit.INSTANCE;
    }
}
