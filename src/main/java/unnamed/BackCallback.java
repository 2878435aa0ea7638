package unnamed;

/**
 * One back callback of an activity's BackInvokedHandler (BackHandler's, BackHandlerKt): while it is the newest
 * one, back runs onBack instead of the activity's own back. onBack is replaced on each composition,
 * so back runs the latest block the screen passed.
 */
public final class BackCallback {
    public ContentSlot3 onBack;

    public BackCallback(ContentSlot3 onBack) {
        this.onBack = onBack;
    }

    public final void handleOnBackPressed() {
        this.onBack.invoke();
    }
}
