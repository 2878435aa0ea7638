package unnamed;

import android.view.KeyEvent;

public final class KeyEventNode extends BaseNode implements KeyInputHandler {
    public ComposableLambda0 onPreKeyEvent;
    public ComposableLambda0 onKeyEvent;

    @Override
    public final boolean handlePreKeyEvent(KeyEvent keyEvent) {
        ComposableLambda0 handler = this.onPreKeyEvent;
        if (handler != null) {
            return ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        ComposableLambda0 handler = this.onKeyEvent;
        if (handler != null) {
            return ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }
}
