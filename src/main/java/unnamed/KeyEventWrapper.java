/*
 * Wraps an Android KeyEvent for key handlers and keeps it in its own field alongside the base's
 * two fields. Equality, hash and text all come from that event.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * An Android key event as key handlers receive it.
 */
public final class KeyEventWrapper extends KeyInput {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        super(nativeKeyEvent);
        this.nativeKeyEvent = nativeKeyEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        // The result is equal only to another wrapper whose event passes the KeyEvent's own
        // equals.
        return obj instanceof KeyEventWrapper && this.nativeKeyEvent.equals(((KeyEventWrapper) obj).nativeKeyEvent);
    }

    @Override
    public final int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
