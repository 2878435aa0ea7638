/*
 * Keeps the nine arguments and changed bits of one ChatPanelsKt.showMessageDetails call in final
 * fields set once by the constructor. Each invoke casts its first argument to Composer and passes
 * every stored value back in the original order. Repeated replays therefore get identical
 * arguments.
 */
package unnamed;

/** Replays a showMessageDetails call with its arguments. */
public final class DetailsRestartLambda implements ComposeFunction {
    public final ClientState clientState;
    public final InterchangeServer instance;
    public final GameSettings manager;
    public final boolean isConnected;
    public final String currentChatContext;
    public final Command onNavigateToChat;
    public final ContentSlot3 contentState;
    public final ContentSlot3 sidebarState;
    public final ContentSlot3 headerState;
    /**
     * Changed bits as passed to the first call. They are stored without change, and bit 0 is added
     * only at replay.
     */
    public final int changed;

    public DetailsRestartLambda(ClientState clientState, InterchangeServer instance, GameSettings manager, boolean isConnected,
            String currentChatContext, Command onNavigateToChat, ContentSlot3 contentState, ContentSlot3 sidebarState,
            ContentSlot3 headerState, int changed) {
        this.clientState = clientState;
        this.instance = instance;
        this.manager = manager;
        this.isConnected = isConnected;
        this.currentChatContext = currentChatContext;
        this.onNavigateToChat = onNavigateToChat;
        this.contentState = contentState;
        this.sidebarState = sidebarState;
        this.headerState = headerState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // With this.changed 4, the value given to updateChangedFlags is 5.
        ChatPanelsKt.showMessageDetails(this.clientState, this.instance, this.manager, this.isConnected, this.currentChatContext,
                this.onNavigateToChat, this.contentState, this.sidebarState, this.headerState, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
