package unnamed;

/**
 * Static UI helpers under the name many composables call them by: string resources read in
 * composition (through StringResources), the packed key of a key event, the slot of an insets type.
 */
public final class ComposeUiUtils {
    private ComposeUiUtils() {
    }

    public static final String resolveStringResource(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String stringResource(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String resolveString(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String resolveFormattedString(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String resolveFormattedString(FormatResource resource, Object[] args, Composer composer) {
        return StringResources.formatResource((NamedSetBase) resource, args, composer);
    }

    public static final String formattedString(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String formatStringResource(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String formatWithArgs(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    /**
     * The packed key of an Android key code, as KeyCodes holds keys.
     */
    public static final long packIntToHigh(int keyCode) {
        return KeyCode.of(keyCode);
    }

    /**
     * The slot of a single insets type bit (1 .. 512) in the per-type arrays.
     */
    public static final int typeIndex(int type) {
        if (type <= 0 || type > 512 || Integer.bitCount(type) != 1) {
            throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
        }
        return Integer.numberOfTrailingZeros(type);
    }

    /**
     * The two values as a pair, first and second.
     */
    public static final Pair2 createKeyedPair(Object first, Object second) {
        return new Pair2(first, second);
    }

    /** The kit's text field (value, label, onChange, password, keyboard type) under the name the name editor calls it by. */
    public static final void textField(String value, String label, Command onChange, boolean isPassword, int keyboardType,
            Composer composer, int changed, int defaults) {
        ChatPanelsKt.showAlertDialog(value, label, onChange, isPassword, keyboardType, composer, changed, defaults);
    }
}
