package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.HashSet;

/**
 * Runs one of several small deferred actions, selected by {@code kind}, on the held payload.
 */
public final class ByteStream implements ContentSlot3 {
    /**
     * Holds the value the action works on; its expected type depends on kind, and a mismatched
     * pair fails with ClassCastException when get() runs.
     */
    public final Object payload;
    public final byte kind;

    /**
     * The effect scope is not stored. This constructor always selects case 20, which asks the given
     * focus requester for focus (the key hints' node, see KeyHintsKt).
     */
    public ByteStream(DisposableEffectImpl event, FocusRequester source) {
        kind = 20;
        this.payload = source;
    }

    /**
     * Each case casts the payload to the type that kind expects; a kind without its own case here
     * is one of ByteStreamRest's.
     */
    @Override
    public Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        Object held = payload;
        switch (kind) {
            case 2:
                return ((ContentSlot3) held).invoke();
            case 3:
                return unit;
            case 4:
                return (byte[]) held;
            case 7:
                return (Bounds2) held;
            case 9:
                return ((Iterable) held).iterator();
            case 15:
                return ((ValueBox) held).value;
            case 16:
                ((FocusNode) held).release();
                return unit;
            case 17:
                ((GLSurfaceView) held).requestRender();
                return unit;
            case 18: {
                Context context = ((View) ((CacheEntry) held).owner).getContext();
                Object inputService = context.getSystemService("input_method");
                // getClass() throws NullPointerException if the service is null, so a null is
                // never returned.
                inputService.getClass();
                return (InputMethodManager) inputService;
            }
            case 20: {
                FocusRequester source = (FocusRequester) held;
                try {
                    // Any Throwable from the request is swallowed, so this action always returns unit.
                    FocusRequester.requestFocus(source);
                } catch (Throwable unused) {
                }
                return unit;
            }
            default:
                // The other kinds (0, 1, 5, 6, 8, 10-14, 19, 21-28) and the unwrapping default
                // wait in ByteStreamRest: nothing in the build creates them, and their classes
                // don't exist yet.
                throw new IllegalArgumentException("No ByteStream action for kind " + kind);
        }
    }

    public ByteStream(Object commandValue, byte code) {
        kind = code;
        payload = commandValue;
    }
}
