package unnamed;

/**
 * The text helpers under the name these callers use; trim and take are in StringChecks.
 */
public final class Strings extends TextUtilsKt {
    // String resources under the name these screens call; see StringResources.
    public static final String stringResource(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String stringResource(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String text(TextRes resource, Composer composer) {
        return StringResources.stringResource((NamedSetBase) resource, composer);
    }

    public static final String format(TextRes resource, Object[] args, Composer composer) {
        return StringResources.formatResource((NamedSetBase) resource, args, composer);
    }

    public static boolean contains(CharSequence text, char c) {
        return containsChar(text, c);
    }

    /** The bytes read as UTF-8 text. */
    public static String decode(byte[] bytes) {
        return TextUtil.decodeUtf8(bytes);
    }
}
