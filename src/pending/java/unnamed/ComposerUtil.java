package unnamed;

/**
 * Composer helpers under the names the screens call them. Every int-to-int form is the changed-flags
 * update of ComposeBits, which a restart scope applies before running its call again; fontSize and
 * sizeOf make sp text lengths.
 */
public abstract class ComposerUtil extends ComposeBits {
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

    public static final long fontSize(int value) {
        return TextUnit.sp(value);
    }

    public static final long sizeOf(int value) {
        return TextUnit.sp(value);
    }
}
