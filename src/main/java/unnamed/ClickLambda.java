package unnamed;

/**
 * The chat input's send button (kind 0): the typed line goes to send, and the field is emptied
 * for the next one. The button is enabled only while the line is not blank.
 */
public final class ClickLambda implements ContentSlot3 {
    public final Command send;
    public final StateHolder text;
    public final byte kind;

    public ClickLambda(Command send, StateHolder text, byte kind) {
        this.send = send;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.send.invoke(this.text.getValue());
        this.text.setValue("");
        return Unit.INSTANCE;
    }
}
