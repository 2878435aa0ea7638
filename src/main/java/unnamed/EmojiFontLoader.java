package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads the emoji font from a font provider on a background thread of its own (TaskRunner kind 6)
 * and hands the typeface with its metadata to the callback.
 */
public final class EmojiFontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    /**
     * Null when nobody waits for the font any more; guarded by lock.
     */
    public LoadCallback callback;
    public ThreadPoolExecutor executor;

    public EmojiFontLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    public final void load(LoadCallback callback) {
        synchronized (lock) {
            this.callback = callback;
            if (executor == null) {
                // One low-priority thread that ends when idle, so the load never competes with the UI.
                executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), runnable -> {
                    Thread thread = new Thread(runnable, "emojiCompat");
                    thread.setPriority(Thread.MIN_PRIORITY);
                    return thread;
                });
            }
            executor.execute(new TaskRunner(this, (byte) 6));
        }
    }

    /** Loads the font for registry, unless a load for it has started already. */
    public final void loadInto(EmojiRegistry registry) {
        if (registry.beginLoad()) {
            load(registry);
        }
    }

    /**
     * Asks the provider for the font; a failed request throws, naming the provider's status.
     */
    public final FontResult fetchFont() throws PackageManager.NameNotFoundException {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        int status = result.getStatusCode();
        if (status != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + status + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontResult(fonts[0]);
    }

    /**
     * Drops the callback and lets the thread end once the running load returns.
     */
    public final void cleanUp() {
        synchronized (lock) {
            callback = null;
            if (executor != null) {
                executor.shutdown();
            }
            executor = null;
        }
    }
}
