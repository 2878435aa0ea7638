package unnamed;

/**
 * Android-only paragraph settings: whether the font's extra top and bottom padding is kept, and
 * how emoji are matched (EmojiSupportMatch: 0 default, 1 none, 2 all).
 */
public final class PlatformStyle {
    public static final PlatformStyle DEFAULT = new PlatformStyle(false, 0);

    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    public PlatformStyle(boolean includeFontPadding, int emojiSupportMatch) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    /** Settings of other replace these; null keeps these. */
    public final PlatformStyle merge(PlatformStyle other) {
        return other == null ? this : other;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PlatformStyle)) {
            return false;
        }
        PlatformStyle that = (PlatformStyle) other;
        return this.includeFontPadding == that.includeFontPadding && this.emojiSupportMatch == that.emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.includeFontPadding) * 31 + this.emojiSupportMatch;
    }

    @Override
    public final String toString() {
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch="
                + EmojiSupportMatch.describe(this.emojiSupportMatch) + ')';
    }
}
