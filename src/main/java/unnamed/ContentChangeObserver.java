/*
 * Turns Android content-change callbacks into Channel messages: each change sends one UnitValue to
 * the listener, whatever the URI or self-change flag.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final Channel listener;

    public ContentChangeObserver(Channel listener, Handler handler) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        this.listener.send(UnitValue.INSTANCE);
    }
}
