package unnamed;

import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Default values for composition locals and remembered objects, picked by kind.
public final class LocalDefaults implements ValueFactory {
    /**
     * Selects the branch in invoke; any kind above 28 falls to the default.
     */
    public final byte kind;

    public LocalDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Cases 4, 18 and 20 throw, so reading those locals without a provider fails; 13, 16, 23
        // and 28 default to null.
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
            case 2:
            case 3:
                return unit;
            case 4:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 5:
                return (BitmapImage) ColorSpecs.SPEC_A.getValue();
            case 6:
                return GameUtil.createColorBitmap(1, 1, 0, 28);
            case 7:
                return new VectorBuilder(1.0F, 1.0F, 1.0F, 1.0F, 0L, 0, false, 224).build();
            case 8:
                // Wraps the same bitmap as case 5 in a painter.
                return new ImagePainter((BitmapImage) ColorSpecs.SPEC_A.getValue());
            case 9:
                return (ColorPalette) ColorSpecs.SPEC_C.getValue();
            case 10:
                return (VectorSpec) ColorSpecs.SPEC_B.getValue();
            case 11:
                {
                    CompositionKey local = HostLocals.LOCAL;
                    return DefaultHost.INSTANCE;
                }
            case 12:
                {
                    // Each insignia is 16 rows of 16 characters, every character an index into ".cldwkgy".
                    Iterable patterns = InsigniaSource.ROWS;
                    // Sized from the pattern count, or 10 when that count is unknown.
                    ArrayList insignias = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(patterns, 10));
                    for (List rows : (Iterable<List>) patterns) {
                        Palette palette = ColorUtils.DEFAULT;
                        parse: {
                            validate: {
                                // Each pattern needs exactly 16 rows of exactly 16 characters;
                                // anything else fails with the message below.
                                if (rows.size() == 16) {
                                    if (!rows.isEmpty()) {
                                        Iterator iterator = rows.iterator();
                                        while (iterator.hasNext()) {
                                            if (((String) iterator.next()).length() != 16) {
                                                break validate;
                                            }
                                        }
                                    }
                                    // Cell i comes from row i / 16, column i % 16; e.g. i = 37
                                    // reads row 2, column 5.
                                    int[] cells = new int[256];
                                    for (int i = 0; i < 256; i++) {
                                        int index = StringUtils.indexOf(".cldwkgy", ((String) rows.get(i / 16)).charAt(i % 16), 0, 6);
                                        // A character not in the set gives a negative index and
                                        // fails the requirement.
                                        if (index < 0) {
                                            Errors.fail("Failed requirement.");
                                            break parse;
                                        }
                                        cells[i] = index;
                                    }
                                    // Patterns convert in order, so list positions match the
                                    // source order.
                                    insignias.add(ColorUtils.fromIndices(cells));
                                    continue;
                                }
                            }
                            Errors.fail("an insignia is 16 rows of 16");
                        }
                        // Should the failure call return, the method returns null rather than a
                        // partial list.
                        insignias = null;
                        break;
                    }
                    return insignias;
                }
            case 13:
                return null;
            case 14:
                return new Spacing(48.0F);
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
                    LinkedKeyMap names = new LinkedKeyMap(8);
                    // Letters map to "a".."z".
                    int index = 0;
                    for (Object item : letters) {
                        int next = index + 1;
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
                        names.put(key, String.valueOf(numpadIndex));
                        numpadIndex = next;
                    }
                    // Plus and minus likewise share a name between the main and numpad keys.
                    CollectionUtils.putKey(KeyCode.KEY_SPACE, names, "space");
                    CollectionUtils.putKey(KeyCode.KEY_ESCAPE, names, "esc");
                    CollectionUtils.putKey(KeyCode.KEY_DELETE, names, "delete");
                    CollectionUtils.putKey(KeyCode.KEY_BACKSPACE, names, "backspace");
                    CollectionUtils.putKey(KeyCode.KEY_PLUS, names, "plus");
                    CollectionUtils.putKey(KeyCode.NUMPAD_PLUS, names, "plus");
                    CollectionUtils.putKey(KeyCode.KEY_EQUALS, names, "equals");
                    CollectionUtils.putKey(KeyCode.KEY_MINUS, names, "minus");
                    CollectionUtils.putKey(KeyCode.NUMPAD_MINUS, names, "minus");
                    CollectionUtils.putKey(KeyCode.DPAD_UP, names, "up");
                    CollectionUtils.putKey(KeyCode.DPAD_DOWN, names, "down");
                    CollectionUtils.putKey(KeyCode.DPAD_LEFT, names, "left");
                    CollectionUtils.putKey(KeyCode.DPAD_RIGHT, names, "right");
                    CollectionUtils.putKey(KeyCode.BUTTON_A, names, "pad_a");
                    CollectionUtils.putKey(KeyCode.BUTTON_B, names, "pad_b");
                    CollectionUtils.putKey(KeyCode.BUTTON_Y, names, "pad_y");
                    CollectionUtils.putKey(KeyCode.BUTTON_START, names, "pad_start");
                    CollectionUtils.putKey(KeyCode.BUTTON_SELECT, names, "pad_select");
                    CollectionUtils.putKey(KeyCode.BUTTON_L1, names, "pad_l1");
                    CollectionUtils.putKey(KeyCode.BUTTON_R1, names, "pad_r1");
                    CollectionUtils.putKey(KeyCode.BUTTON_L2, names, "pad_l2");
                    long r2 = KeyCode.BUTTON_R2;
                    names.put(new KeyCode(r2), "pad_r2");
                    return MapUtils.freeze(names);
                }
            case 16:
                return null;
            case 17:
                return new NodeFactory(3);
            case 18:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 19:
                {
                    CompositionKey local = LifecycleLocals.LOCAL;
                    return Colors.DEFAULT_OWNER;
                }
            case 20:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 21:
                return CoroutineHolder.INSTANCE;
            case 22:
                {
                    // The default scope is returned already cancelled.
                    Holder scope = BoardUtils.createScope(ScopeHolder.CONTEXT);
                    BoardUtils.cancelScope(scope, null);
                    return scope;
                }
            case 23:
                return null;
            case 24:
                return new CameraState(1, 1);
            case 25:
                return new OverscrollConfig();
            case 26:
                {
                    Set requiredFiles = PackLoader.REQUIRED_FILES;
                    Pair2[] files = new Pair2[4];
                    // Each entry pairs a file name with the bytes encoded from that same name.
                    byte[] manifest = ChunkEncoder.encode("manifest.json");
                    files[0] = new Pair2("manifest.json", manifest);
                    byte[] vehicles = ChunkEncoder.encode("vehicles.json");
                    files[1] = new Pair2("vehicles.json", vehicles);
                    byte[] houses = ChunkEncoder.encode("houses.json");
                    files[2] = new Pair2("houses.json", houses);
                    byte[] industries = ChunkEncoder.encode("industries.json");
                    files[3] = new Pair2("industries.json", industries);
                    // The pack is parsed from the four files, keyed by file name.
                    return PackLoader.parsePack(MapUtils.mapOf(files), true, true);
                }
            case 27:
                return new PathMeasureHolder(new PathMeasure());
            case 28:
                return null;
            default:
                {
                    ScopeLocal local = ScopeLocals.LOCAL;
                    return ScopeDefaults.DEFAULT;
                }
        }
    }
    
}
