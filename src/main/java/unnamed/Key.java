/*
 * invoke builds, for kind 15, a fresh map from each KeyCode to its name on every call: first the
 * 26 letters, then the ten digit keys, the ten numpad digits and the named keys and pad buttons,
 * in that insertion order, which the LinkedHashMap keeps. Several keys share one name (digit and
 * numpad digits, the two plus keys, the two minus keys), so the map is not one-to-one and a lookup
 * from a name back to keys can find two. The map is returned read-only; any other kind throws.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * The value a lazy holder of the key hints (KeyHintsKt.defaultCache) is made of, by kind: 15 is the
 * names of the keys (KeyCode) the key bindings (KeyBindings) go by: letters "a".."z", digits and
 * numpad digits "0".."9", the named keys and the gamepad's buttons ("pad_a" ...).
 */
public final class Key implements ContentSlot3 {
    /**
     * Selects what invoke builds; only 15 is handled.
     */
    public final byte kind;

    public Key(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 15:
                {
                    KeyCode[] letterKeys = new KeyCode[26];
                    letterKeys[0] = new KeyCode(KeyCode.KEY_A);
                    letterKeys[1] = new KeyCode(KeyCode.KEY_B);
                    letterKeys[2] = new KeyCode(KeyCode.KEY_C);
                    letterKeys[3] = new KeyCode(KeyCode.KEY_D);
                    letterKeys[4] = new KeyCode(KeyCode.KEY_E);
                    letterKeys[5] = new KeyCode(KeyCode.KEY_F);
                    letterKeys[6] = new KeyCode(KeyCode.KEY_G);
                    letterKeys[7] = new KeyCode(KeyCode.KEY_H);
                    letterKeys[8] = new KeyCode(KeyCode.KEY_I);
                    letterKeys[9] = new KeyCode(KeyCode.KEY_J);
                    letterKeys[10] = new KeyCode(KeyCode.KEY_K);
                    letterKeys[11] = new KeyCode(KeyCode.KEY_L);
                    letterKeys[12] = new KeyCode(KeyCode.KEY_M);
                    letterKeys[13] = new KeyCode(KeyCode.KEY_N);
                    letterKeys[14] = new KeyCode(KeyCode.KEY_O);
                    letterKeys[15] = new KeyCode(KeyCode.KEY_P);
                    letterKeys[16] = new KeyCode(KeyCode.KEY_Q);
                    letterKeys[17] = new KeyCode(KeyCode.KEY_R);
                    letterKeys[18] = new KeyCode(KeyCode.KEY_S);
                    letterKeys[19] = new KeyCode(KeyCode.KEY_T);
                    letterKeys[20] = new KeyCode(KeyCode.KEY_U);
                    letterKeys[21] = new KeyCode(KeyCode.KEY_V);
                    letterKeys[22] = new KeyCode(KeyCode.KEY_W);
                    letterKeys[23] = new KeyCode(KeyCode.KEY_X);
                    letterKeys[24] = new KeyCode(KeyCode.KEY_Y);
                    letterKeys[25] = new KeyCode(KeyCode.KEY_Z);
                    Iterable letters = Launcher.listOf(letterKeys);
                    KeyCode[] digitKeys = new KeyCode[10];
                    digitKeys[0] = new KeyCode(KeyCode.KEY_0);
                    digitKeys[1] = new KeyCode(KeyCode.KEY_1);
                    digitKeys[2] = new KeyCode(KeyCode.KEY_2);
                    digitKeys[3] = new KeyCode(KeyCode.KEY_3);
                    digitKeys[4] = new KeyCode(KeyCode.KEY_4);
                    digitKeys[5] = new KeyCode(KeyCode.KEY_5);
                    digitKeys[6] = new KeyCode(KeyCode.KEY_6);
                    digitKeys[7] = new KeyCode(KeyCode.KEY_7);
                    digitKeys[8] = new KeyCode(KeyCode.KEY_8);
                    digitKeys[9] = new KeyCode(KeyCode.KEY_9);
                    Iterable digits = Launcher.listOf(digitKeys);
                    KeyCode[] numpadKeys = new KeyCode[10];
                    numpadKeys[0] = new KeyCode(KeyCode.NUMPAD_0);
                    numpadKeys[1] = new KeyCode(KeyCode.NUMPAD_1);
                    numpadKeys[2] = new KeyCode(KeyCode.NUMPAD_2);
                    numpadKeys[3] = new KeyCode(KeyCode.NUMPAD_3);
                    numpadKeys[4] = new KeyCode(KeyCode.NUMPAD_4);
                    numpadKeys[5] = new KeyCode(KeyCode.NUMPAD_5);
                    numpadKeys[6] = new KeyCode(KeyCode.NUMPAD_6);
                    numpadKeys[7] = new KeyCode(KeyCode.NUMPAD_7);
                    numpadKeys[8] = new KeyCode(KeyCode.NUMPAD_8);
                    numpadKeys[9] = new KeyCode(KeyCode.NUMPAD_9);
                    Iterable numpad = Launcher.listOf(numpadKeys);
                    // The capacity of 8 is only a starting hint; the map grows to hold the 68 puts
                    // made below.
                    LinkedHashMap names = new LinkedHashMap(8);
                    // Letters map to "a".."z".
                    int index = 0;
                    for (Object item : letters) {
                        int next = index + 1;
                        // Guards a counter that has wrapped past Integer.MAX_VALUE; with 26, 10
                        // and 10 items these loops cannot trip it.
                        if (index < 0) {
                            Launcher.throwIndexOverflow();
                            throw null;
                        }
                        KeyCode key = (KeyCode) item;
                        long code = key.code;
                        // index briefly holds the character code: 0 gives 97 ('a'), 25 gives 122
                        // ('z'); next restores it.
                        index += 97;
                        names.put(key, String.valueOf((char) index));
                        index = next;
                    }
                    // Digit and numpad keys map to "0".."9".
                    int digitIndex = 0;
                    // digitIndex runs 0 to 9, and String.valueOf(int) turns it into "0" to "9".
                    for (Object item : digits) {
                        int next = digitIndex + 1;
                        if (digitIndex < 0) {
                            Launcher.throwIndexOverflow();
                            throw null;
                        }
                        KeyCode key = (KeyCode) item;
                        long code = key.code;
                        // A digit key and the numpad key with the same index share one name, so
                        // "5" has two keys.
                        names.put(key, String.valueOf(digitIndex));
                        digitIndex = next;
                    }
                    int numpadIndex = 0;
                    for (Object item : numpad) {
                        int next = numpadIndex + 1;
                        if (numpadIndex < 0) {
                            Launcher.throwIndexOverflow();
                            throw null;
                        }
                        KeyCode key = (KeyCode) item;
                        long code = key.code;
                        // The numpad loop gives the same "0" to "9" names as the digit loop, keyed
                        // by the numpad codes.
                        names.put(key, String.valueOf(numpadIndex));
                        numpadIndex = next;
                    }
                    // Plus and minus likewise share a name between the main and numpad keys.
                    putKey(KeyCode.KEY_SPACE, names, "space");
                    putKey(KeyCode.KEY_ESCAPE, names, "esc");
                    putKey(KeyCode.KEY_DELETE, names, "delete");
                    putKey(KeyCode.KEY_BACKSPACE, names, "backspace");
                    putKey(KeyCode.KEY_PLUS, names, "plus");
                    putKey(KeyCode.NUMPAD_PLUS, names, "plus");
                    putKey(KeyCode.KEY_EQUALS, names, "equals");
                    putKey(KeyCode.KEY_MINUS, names, "minus");
                    putKey(KeyCode.NUMPAD_MINUS, names, "minus");
                    putKey(KeyCode.DPAD_UP, names, "up");
                    putKey(KeyCode.DPAD_DOWN, names, "down");
                    putKey(KeyCode.DPAD_LEFT, names, "left");
                    putKey(KeyCode.DPAD_RIGHT, names, "right");
                    putKey(KeyCode.BUTTON_A, names, "pad_a");
                    putKey(KeyCode.BUTTON_B, names, "pad_b");
                    putKey(KeyCode.BUTTON_Y, names, "pad_y");
                    putKey(KeyCode.BUTTON_START, names, "pad_start");
                    putKey(KeyCode.BUTTON_SELECT, names, "pad_select");
                    putKey(KeyCode.BUTTON_L1, names, "pad_l1");
                    putKey(KeyCode.BUTTON_R1, names, "pad_r1");
                    putKey(KeyCode.BUTTON_L2, names, "pad_l2");
                    long r2 = KeyCode.BUTTON_R2;
                    // Puts the R2 entry directly, just as putKey does for the others.
                    names.put(new KeyCode(r2), "pad_r2");
                    // Wrapped only after every put, so callers get a view they cannot change.
                    return Collections.unmodifiableMap(names);
                }
            default:
                // A holder made with any other kind fails the first time it is invoked, not when
                // it is constructed.
                throw new IllegalStateException("Key holds only the key names (kind 15)");
        }
    }

    /**
     * Wraps the raw code in a new KeyCode for each entry.
     */
    private static void putKey(long code, LinkedHashMap names, String name) {
        names.put(new KeyCode(code), name);
    }
}
