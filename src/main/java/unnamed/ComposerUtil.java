/*
 * Gives the screens many names for a few composer helpers, each forwarding its arguments
 * unchanged: the int forms go to updateChangedFlags, the size forms to TextUnit.sp, and the string
 * forms to StringResources. The rest are self-contained. currentLanguage reads the JVM's default
 * locale, findLifecycleOwner climbs the view tree, and formatHex writes a long in a given radix.
 * None of the helpers keeps state, so they can be called in any order.
 */
package unnamed;

/**
 * Composer helpers under the names the screens call them. Every int-to-int form is the changed-flags
 * update of ComposeBits, which a restart scope applies before running its call again; fontSize and
 * sizeOf make sp text lengths.
 */
public abstract class ComposerUtil extends ComposeBits {
    /**
     * Every int form from here through normalize returns exactly updateChangedFlags(flags), so
     * swapping one name for another changes nothing.
     */
    public static final int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int K(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int updateBits(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int adjustFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int changedBits(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int flagOf(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int flagsFor(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int sourceKey(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int resourceKey(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int rememberKey(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int composeKey(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int getKey(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int computeKey(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int keyOf(int flags) {
        return updateChangedFlags(flags);
    }

    public static final int normalize(int flags) {
        return updateChangedFlags(flags);
    }

    /**
     * fontSize and sizeOf return the same long TextUnit.sp builds for value sp; for example, both
     * 14 forms give the same 14 sp length.
     */
    public static final long fontSize(int value) {
        return TextUnit.sp(value);
    }

    public static final long sizeOf(int value) {
        return TextUnit.sp(value);
    }

    // Text of string resources for the screens, under the names they call; see StringResources.
    public static final String stringResource(NamedSetBase resource, Composer composer) {
        // Each string form without args goes to StringResources.stringResource, and each form with
        // an args array goes to StringResources.formatResource, with the resource and composer
        // passed through as given.
        return StringResources.stringResource(resource, composer);
    }

    /**
     * The device's language code ("en", "fr" ...), the one ResourceFileReader picks the texts by.
     */
    public static final String currentLanguage(Composer composer) {
        // The composer is not read; the default locale is looked up on each call, so a change of
        // default shows on the next call, for example a French default gives "fr".
        return java.util.Locale.getDefault().getLanguage();
    }

    public static final String resolveString(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String getString(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String resolve(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String E(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    /**
     * args reaches formatResource as the same array, with no copy or check here.
     */
    public static final String formatString(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String formattedString(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String formattedStringResource(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String formatStringResource(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String stringResourceFormatted(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String text(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String resolveText(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String resolveFormattedString(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String resolveFormat(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String format(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String string(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String formatResource(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String formatText(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    /**
     * The lifecycle owner set on the view or its nearest ancestor (tag view_tree_lifecycle_owner),
     * or null.
     */
    public static final LifecycleOwner findLifecycleOwner(android.view.View view) {
        // Starts at the view itself, so a tag on the view wins over any ancestor's.
        Object current = view;
        while (current instanceof android.view.View) {
            Object owner = ((android.view.View) current).getTag(com.rm.interchange.R.id.view_tree_lifecycle_owner);
            // A tag holding something other than a LifecycleOwner is passed over, and the search
            // goes on upward.
            if (owner instanceof LifecycleOwner) {
                return (LifecycleOwner) owner;
            }
            // getParent yields a ViewParent; once it is null or not a View, such as above the root
            // view, the loop ends and null is returned.
            current = ((android.view.View) current).getParent();
        }
        return null;
    }

    /**
     * value written in the given radix, with a minus sign when negative.
     */
    public static final String formatHex(int radix, long value) {
        // The radix goes through TextFieldKt.checkRadix before Long.toString; for example, radix
        // 16 with value -255 gives "-ff", and radix 2 with 5 gives "101".
        return Long.toString(value, TextFieldKt.checkRadix(radix));
    }
}
