package unnamed;

/**
 * The network overlays under the names the root screen calls them by.
 */
public abstract class ConnectionScreens {

    /**
     * The players' chat (Screen.Host): messages gives the chat lines of the hosted game or of the
     * connection, onSend sends a line, onClose closes. ChatPanelsKt draws it with the same
     * parameters in the same order.
     */
    public static final void HostDialog(ContentSlot3 messages, Command onSend, ContentSlot3 onClose, Composer composer,
            int changed) {
        ChatPanelsKt.showChatSection(messages, onSend, onClose, composer, changed);
    }
}
