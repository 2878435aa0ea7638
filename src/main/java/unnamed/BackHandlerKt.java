package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * BackHandler under its short name: while the calling composable is in the composition, back
 * (the key, the gesture, the platform callback) runs onBack instead of the activity's own back; the
 * newest such composable takes it first. The callback is added to the activity's
 * BackInvokedHandler when it enters and removed when it leaves.
 */
public final class BackHandlerKt {
    private BackHandlerKt() {
    }

    public static final void a(ContentSlot3 onBack, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new BackCallback(onBack);
            composer.updateRememberedValue(remembered);
        }
        BackCallback callback = (BackCallback) remembered;
        // Back runs the block of the latest composition, not the one the callback was made with.
        callback.onBack = onBack;
        Owner owner = ownerOf(((View) composer.consume(HostLocals.LocalView)).getContext());
        // A host outside the app's activity (a bare Activity) has no back callbacks to join.
        // The host is the same for the composition's life, so the effect's slot is always there or never.
        if (owner != null) {
            BackInvokedHandler handler = owner.backInvokedHandler;
            ComposeUtils2.disposableEffect(handler, scope -> {
                handler.addCallback(callback);
                return (DisposableResult) () -> handler.removeCallback(callback);
            }, composer);
        }
    }

    /** The app's activity the host view lives in, through any wrappers of its context; null outside one. */
    static Owner ownerOf(Context context) {
        while (!(context instanceof Owner)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Owner) context;
    }
}
