/*
 * Lifecycle observer that, on resume, posts a LoadEmojiTask to the main thread 500 ms later and
 * then unregisters itself so it fires once.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements LifecycleCallbacks {
    public final LifecycleHandle callback;

    public EmojiInitCallback(EmojiCompatInitializer emojiCompatInitializer, LifecycleHandle lifecycle) {
        this.callback = lifecycle;
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onResume(LifecycleOwner lifecycleOwner) {
        (Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new LoadEmojiTask(), 500L);
        this.callback.removeObserver(this);
    }
}
