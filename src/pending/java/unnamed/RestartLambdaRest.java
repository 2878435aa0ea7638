package unnamed;

/**
 * RestartLambda's message-item restart (kind 9), moved unchanged so RestartLambda can build: its only
 * maker, ChatPanelsKt.showMessageItem, waits in ChatPanelsKtRest, and ContentItem has no body yet.
 */
final class RestartLambdaRest {
    private RestartLambdaRest() {
    }

    static Object invokeDefault(RestartLambda self, Object composer, int flags) {
                ChatPanelsKt.showMessageItem((ContentItem) self.first, (ContentSlot3) self.second, (ContentSlot3) self.third,
                        (Composer) composer, flags);
                return Unit.INSTANCE;
    }
}
