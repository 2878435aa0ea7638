package unnamed;

/**
 * Gives its layout a KeyEventNode: onKeyEvent (and onPreKeyEvent, before the focused node's own
 * handlers) receive the key events of the focused node at or below it, as a KeyEventWrapper, and
 * return Boolean.TRUE to consume them.
 */
public final class KeyEventElement extends ModifierElement {
    public final Command onKeyEvent;
    public final Command onPreKeyEvent;

    public KeyEventElement(Command onKeyEvent, Command onPreKeyEvent) {
        this.onKeyEvent = onKeyEvent;
        this.onPreKeyEvent = onPreKeyEvent;
    }

    public static Modifier onKeyEvent(Modifier modifier, Command onKeyEvent) {
        return modifier.then(new KeyEventElement(onKeyEvent, null));
    }

    public static Modifier onPreviewKeyEvent(Modifier modifier, Command onPreKeyEvent) {
        return modifier.then(new KeyEventElement(null, onPreKeyEvent));
    }

    @Override
    public final BaseModifierNode create() {
        KeyEventNode node = new KeyEventNode();
        update(node);
        return node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        KeyEventNode keyNode = (KeyEventNode) node;
        keyNode.onKeyEvent = this.onKeyEvent;
        keyNode.onPreKeyEvent = this.onPreKeyEvent;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyEventElement && ((KeyEventElement) other).onKeyEvent == this.onKeyEvent
                && ((KeyEventElement) other).onPreKeyEvent == this.onPreKeyEvent;
    }

    @Override
    public final int hashCode() {
        return (this.onKeyEvent != null ? this.onKeyEvent.hashCode() : 0) * 31 + (this.onPreKeyEvent != null ? this.onPreKeyEvent.hashCode() : 0);
    }
}
