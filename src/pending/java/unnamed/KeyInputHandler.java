/*
 * Modifier node that passes key-down and key-up events, each wrapped in a KeyEventHolder, to
 * optional callbacks.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyInputHandler extends BaseModifierNode implements KeyInputNode {
    public Command keyDownCallback;
    public Command keyUpCallback;

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        Command callback = this.keyDownCallback;
        // With no callback the event is reported as not handled. Otherwise the callback's Boolean
        // result is returned.
        return callback != null && ((Boolean) callback.invoke(new KeyEventHolder(keyEvent))).booleanValue();
    }

    @Override
    public final boolean onKeyUp(KeyEvent keyEvent) {
        Command callback = this.keyUpCallback;
        return callback != null && ((Boolean) callback.invoke(new KeyEventHolder(keyEvent))).booleanValue();
    }
}
