package unnamed;

/**
 * Text-range helpers under the name some text and selection code calls them by: a range packed
 * in a long as TextRange packs it.
 */
public final class Behaviors {
    private Behaviors() {
    }

    public static final long packTextRange(int start, int end) {
        return TextRange.pack(start, end);
    }

    public static final long packRange(int start, int end) {
        return TextRange.pack(start, end);
    }

    public static final long range(int start, int end) {
        return TextRange.pack(start, end);
    }

    public static final long rangeOf(int start, int end) {
        return TextRange.pack(start, end);
    }

    /** The kits' icon composable (PageUiKt.Icon). */
    public static final void Icon(ToolIcon icon, long color, Modifier modifier, Composer composer, int changed) {
        PageUiKt.Icon(icon, color, modifier, composer, changed);
    }

    /** A whole amount with its digits grouped by three (NumberFormatKt.format). */
    public static final String toDisplayValue(long value) {
        return NumberFormatKt.format(value);
    }

    /** Icon under the name the new-game seed row draws its renew button by. */
    public static final void render(ToolIcon icon, long color, Modifier modifier, Composer composer, int changed) {
        Icon(icon, color, modifier, composer, changed);
    }

    /** A whole number as the screens' rows show it (NumberFormatKt: digits grouped by three). */
    public static final String formatNumber(long value) {
        return NumberFormatKt.format(value);
    }

    /** A count as the screens' rows show it (NumberFormatKt: digits grouped by three). */
    public static final String formatInt(int value) {
        return NumberFormatKt.format(value);
    }
}
