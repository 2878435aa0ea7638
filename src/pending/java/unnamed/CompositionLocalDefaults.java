/*
 * Supplies a default value chosen by a variant byte. Some variants yield null, a fresh
 * DefaultLocalValue or Boolean.TRUE, and many report that no local value was provided for a named
 * key. Variants 25 to 27 build a map from the shared KeyTables.keys list to ids taken from one of
 * three parallel int arrays, and every other byte returns a named set holding one image resource
 * item.
 */
package unnamed;

import java.util.HashMap;

public final class CompositionLocalDefaults implements ContentSlot3 {
    public final byte variant;

    public CompositionLocalDefaults(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        int i = 0;
        switch (variant) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                LocalDensityKey.noLocalProvidedFor("LocalViewConfiguration");
                // If the call before it returns normally, throw null raises a
                // NullPointerException, so this case never yields a value.
                throw null;
            case 4:
                LocalDensityKey.noLocalProvidedFor("LocalWindowInfo");
                throw null;
            case 5:
                return new DefaultLocalValue();
            case 6:
                return null;
            case 7:
                LocalDensityKey.noLocalProvidedFor("LocalAutofillTree");
                throw null;
            case 8:
                LocalDensityKey.noLocalProvidedFor("LocalAutofillManager");
                throw null;
            case 9:
                LocalDensityKey.noLocalProvidedFor("LocalClipboardManager");
                throw null;
            case 10:
                LocalDensityKey.noLocalProvidedFor("LocalClipboard");
                throw null;
            case 11:
                LocalDensityKey.noLocalProvidedFor("LocalGraphicsContext");
                throw null;
            case 12:
                LocalDensityKey.noLocalProvidedFor("LocalFontFamilyResolver");
                throw null;
            case 13:
                LocalDensityKey.noLocalProvidedFor("LocalDensity");
                throw null;
            case 14:
                LocalDensityKey.noLocalProvidedFor("LocalFocusManager");
                throw null;
            case 15:
                LocalDensityKey.noLocalProvidedFor("LocalFontLoader");
                throw null;
            case 16:
                LocalDensityKey.noLocalProvidedFor("LocalHapticFeedback");
                throw null;
            case 17:
                LocalDensityKey.noLocalProvidedFor("LocalInputManager");
                throw null;
            case 18:
                LocalDensityKey.noLocalProvidedFor("LocalLayoutDirection");
                throw null;
            case 19:
                LocalDensityKey.noLocalProvidedFor("LocalProvidableLocaleList");
                throw null;
            case 20:
                return null;
            case 21:
                return null;
            case 22:
                LocalDensityKey.noLocalProvidedFor("LocalTextToolbar");
                throw null;
            case 23:
                LocalDensityKey.noLocalProvidedFor("LocalUriHandler");
                throw null;
            case 24:
                // The fail call is followed by throwing NothingValueException, so even if fail
                // returns, this case ends in an exception.
                Checks.fail("Unexpected call to default provider");
                throw new NothingValueException();
            case 25: {
                // Maps each key to its id, skipping negative ids
                HashMap hashMap = new HashMap();
                // The loop walks keys in order and reads the id array at the same position, so
                // each id array must be at least as long as keys or an
                // ArrayIndexOutOfBoundsException follows; for keys [a, b] and ids [3, -1] the
                // result is {a=3}.
                for (Object obj : KeyTables.keys) {
                    int next = i + 1;
                    // i only goes negative once the counter wraps past Integer.MAX_VALUE, which is
                    // when the overflow error is raised.
                    if (i < 0) {
                        Launcher.throwIndexOverflow();
                        throw null;
                    }
                    String str = (String) obj;
                    int[] ids = KeyTables.primaryIds;
                    int id = ids[i];
                    if (id >= 0) {
                        hashMap.put(str, Integer.valueOf(ids[i]));
                    }
                    i = next;
                }
                return hashMap;
            }
            case 26: {
                HashMap hashMap = new HashMap();
                // Same mapping as variant 25 but reading secondaryIds; a negative id leaves its
                // key out of the map.
                for (Object obj : KeyTables.keys) {
                    int next = i + 1;
                    if (i < 0) {
                        Launcher.throwIndexOverflow();
                        throw null;
                    }
                    String str = (String) obj;
                    int[] ids = KeyTables.secondaryIds;
                    int id = ids[i];
                    if (id >= 0) {
                        hashMap.put(str, Integer.valueOf(ids[i]));
                    }
                    i = next;
                }
                return hashMap;
            }
            case 27: {
                HashMap hashMap = new HashMap();
                // Same as variant 25 over tertiaryIds; a key listed twice keeps the id from its
                // later position, since put overwrites.
                for (Object obj : KeyTables.keys) {
                    int next = i + 1;
                    if (i < 0) {
                        Launcher.throwIndexOverflow();
                        throw null;
                    }
                    String str = (String) obj;
                    int[] ids = KeyTables.tertiaryIds;
                    int id = ids[i];
                    if (id >= 0) {
                        hashMap.put(str, Integer.valueOf(ids[i]));
                    }
                    i = next;
                }
                return hashMap;
            }
            case 28:
                return Boolean.TRUE;
            default:
                // Reached for every byte not matched above, including 29 and up and all negative
                // values, and builds a new set on each call.
                return new NamedSet("drawable:app_icon", SetFactory.singletonSet(new ResourceItem(DefaultLocale.NONE, "composeResources/com.rm.interchange.res/drawable/app_icon.png", -1L, -1L)));
        }
    }
}
