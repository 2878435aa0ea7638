/*
 * Modifier node that hands Android key events to two optional handlers, one for the pre-key pass
 * and one for the key pass. Each handler receives the event wrapped in a KeyEventWrapper.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventNode extends BaseModifierNode implements KeyInputNode {
    public Command onPreKeyEvent;
    public Command onKeyEvent;

    @Override
    public final boolean handlePreKeyEvent(KeyEvent keyEvent) {
        // With no handler set, false is returned. A set handler must return a Boolean, or the cast
        // fails.
        Command handler = this.onPreKeyEvent;
        if (handler != null) {
            return ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        Command handler = this.onKeyEvent;
        if (handler != null) {
            return ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }
}
