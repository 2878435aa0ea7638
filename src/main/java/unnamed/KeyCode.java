/*
 * Turns Android key codes into long keys by shifting the code into the upper half, and back with
 * an arithmetic right shift, so of and nativeCode undo each other for any int code. The constants
 * are computed once, in declaration order, when the class is initialized, and callers compare a
 * key against them with ==. An instance only wraps one such long. Its equality, hash and printed
 * form depend on that value alone, and subclasses cannot change them because the three overrides
 * are final.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * A key, by the Android key code packed into the upper 32 bits of a long (the same packing that
 * key events are compared with), so two keys are equal exactly when their codes are.
 * KeyMapping extends it to give the helpers the names some callers use.
 */
public class KeyCode {

    /**
     * For example, KEYCODE_A is 29, so KEY_A is 29 << 32 = 124554051584.
     */
    public static final long KEY_A = of(KeyEvent.KEYCODE_A);
    public static final long KEY_B = of(KeyEvent.KEYCODE_B);
    public static final long KEY_C = of(KeyEvent.KEYCODE_C);
    public static final long KEY_D = of(KeyEvent.KEYCODE_D);
    public static final long KEY_E = of(KeyEvent.KEYCODE_E);
    public static final long KEY_F = of(KeyEvent.KEYCODE_F);
    public static final long KEY_G = of(KeyEvent.KEYCODE_G);
    public static final long KEY_H = of(KeyEvent.KEYCODE_H);
    public static final long KEY_I = of(KeyEvent.KEYCODE_I);
    public static final long KEY_J = of(KeyEvent.KEYCODE_J);
    public static final long KEY_K = of(KeyEvent.KEYCODE_K);
    public static final long KEY_L = of(KeyEvent.KEYCODE_L);
    public static final long KEY_M = of(KeyEvent.KEYCODE_M);
    public static final long KEY_N = of(KeyEvent.KEYCODE_N);
    public static final long KEY_O = of(KeyEvent.KEYCODE_O);
    public static final long KEY_P = of(KeyEvent.KEYCODE_P);
    public static final long KEY_Q = of(KeyEvent.KEYCODE_Q);
    public static final long KEY_R = of(KeyEvent.KEYCODE_R);
    public static final long KEY_S = of(KeyEvent.KEYCODE_S);
    public static final long KEY_T = of(KeyEvent.KEYCODE_T);
    public static final long KEY_U = of(KeyEvent.KEYCODE_U);
    public static final long KEY_V = of(KeyEvent.KEYCODE_V);
    public static final long KEY_W = of(KeyEvent.KEYCODE_W);
    public static final long KEY_X = of(KeyEvent.KEYCODE_X);
    public static final long KEY_Y = of(KeyEvent.KEYCODE_Y);
    public static final long KEY_Z = of(KeyEvent.KEYCODE_Z);

    public static final long KEY_0 = of(KeyEvent.KEYCODE_0);
    public static final long KEY_1 = of(KeyEvent.KEYCODE_1);
    public static final long KEY_2 = of(KeyEvent.KEYCODE_2);
    public static final long KEY_3 = of(KeyEvent.KEYCODE_3);
    public static final long KEY_4 = of(KeyEvent.KEYCODE_4);
    public static final long KEY_5 = of(KeyEvent.KEYCODE_5);
    public static final long KEY_6 = of(KeyEvent.KEYCODE_6);
    public static final long KEY_7 = of(KeyEvent.KEYCODE_7);
    public static final long KEY_8 = of(KeyEvent.KEYCODE_8);
    public static final long KEY_9 = of(KeyEvent.KEYCODE_9);

    public static final long NUMPAD_0 = of(KeyEvent.KEYCODE_NUMPAD_0);
    public static final long NUMPAD_1 = of(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long NUMPAD_2 = of(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long NUMPAD_3 = of(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long NUMPAD_4 = of(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long NUMPAD_5 = of(KeyEvent.KEYCODE_NUMPAD_5);
    public static final long NUMPAD_6 = of(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long NUMPAD_7 = of(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long NUMPAD_8 = of(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long NUMPAD_9 = of(KeyEvent.KEYCODE_NUMPAD_9);
    /**
     * These hold the keypad's own codes, so they never equal KEY_PLUS or KEY_MINUS, which are the
     * main-row keys.
     */
    public static final long NUMPAD_PLUS = of(KeyEvent.KEYCODE_NUMPAD_ADD);
    public static final long NUMPAD_MINUS = of(KeyEvent.KEYCODE_NUMPAD_SUBTRACT);

    public static final long KEY_SPACE = of(KeyEvent.KEYCODE_SPACE);
    public static final long KEY_ESCAPE = of(KeyEvent.KEYCODE_ESCAPE);
    /**
     * This is the forward-delete key, so it is not equal to KEY_BACKSPACE.
     */
    public static final long KEY_DELETE = of(KeyEvent.KEYCODE_FORWARD_DEL);
    // Android names the backspace key KEYCODE_DEL.
    public static final long KEY_BACKSPACE = of(KeyEvent.KEYCODE_DEL);
    public static final long KEY_PLUS = of(KeyEvent.KEYCODE_PLUS);
    public static final long KEY_EQUALS = of(KeyEvent.KEYCODE_EQUALS);
    public static final long KEY_MINUS = of(KeyEvent.KEYCODE_MINUS);

    public static final long DPAD_UP = of(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DPAD_DOWN = of(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long DPAD_LEFT = of(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long DPAD_RIGHT = of(KeyEvent.KEYCODE_DPAD_RIGHT);

    public static final long BUTTON_A = of(KeyEvent.KEYCODE_BUTTON_A);
    public static final long BUTTON_B = of(KeyEvent.KEYCODE_BUTTON_B);
    public static final long BUTTON_Y = of(KeyEvent.KEYCODE_BUTTON_Y);
    public static final long BUTTON_START = of(KeyEvent.KEYCODE_BUTTON_START);
    public static final long BUTTON_SELECT = of(KeyEvent.KEYCODE_BUTTON_SELECT);
    public static final long BUTTON_L1 = of(KeyEvent.KEYCODE_BUTTON_L1);
    public static final long BUTTON_R1 = of(KeyEvent.KEYCODE_BUTTON_R1);
    public static final long BUTTON_L2 = of(KeyEvent.KEYCODE_BUTTON_L2);
    public static final long BUTTON_R2 = of(KeyEvent.KEYCODE_BUTTON_R2);

    /**
     * Keys built with of leave the lower 32 bits zero, but the constructor accepts any long.
     */
    public final long code;

    public KeyCode(long code) {
        this.code = code;
    }

    /**
     * The packed key of an Android key code.
     */
    public static final long of(int nativeKeyCode) {
        // The cast must come before the shift. An int shift uses only the low five bits of the
        // distance, so shifting by 32 would be a shift by 0 and return the code unchanged.
        return ((long) nativeKeyCode) << 32;
    }

    /**
     * The Android key code a packed key holds.
     */
    public static final int nativeCode(long code) {
        // The arithmetic shift keeps the sign, so a negative code comes back intact. The lower 32
        // bits are dropped, so longs that differ only there give the same code.
        return (int) (code >> 32);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only code is compared, so a KeyCode and a KeyMapping or KeyCodes instance with the same
        // code are equal.
        return obj instanceof KeyCode && this.code == ((KeyCode) obj).code;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the two halves, so for a key built with of the hash is the Android
        // code itself, for example 29 for KEY_A.
        return Long.hashCode(this.code);
    }

    @Override
    public final String toString() {
        // Prints the unpacked code, for example "Key code: 29" for KEY_A.
        return "Key code: " + nativeCode(this.code);
    }
}
