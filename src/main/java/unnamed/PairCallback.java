package unnamed;

/**
 * Removes an installed pack from the packs screen (Screen.Packs): in the root's scope the pack is
 * removed, the list of installed packs read again and any message about an earlier pick cleared.
 */
public final class PairCallback implements la0 {
    public final aw scope;
    public final ly0 messageState;
    public final ly0 packsState;
    public final byte kind;

    public PairCallback(aw scope, ly0 messageState, ly0 packsState, byte kind) {
        this.scope = scope;
        this.messageState = messageState;
        this.packsState = packsState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        MenuEvent pack = (MenuEvent) arg;
        CoroutineBuilders.launch((CoroutineScope) this.scope, null, (scope, continuation) -> {
            PackManager.removePack(pack.key);
            this.packsState.setValue(PackManager.listInstalled());
            this.messageState.setValue(null);
            return Unit.INSTANCE;
        }, 1);
        return Unit.INSTANCE;
    }
}
