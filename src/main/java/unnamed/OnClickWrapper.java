package unnamed;

/**
 * The remembered click handler of LabelBlock (kind 0) and DialogBlock (kind 1): both call the
 * onClick they were built with, so a new onClick only needs a new wrapper, not a new modifier.
 */
public final class OnClickWrapper implements ContentSlot3 {
    public final ContentSlot3 onClick;
    public final byte kind;

    public OnClickWrapper(ContentSlot3 onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
