package unnamed;

/**
 * Whole numbers as the screens show them: digits in groups of three, joined by the language's
 * group separator. The screens' root reads the separator from the strings before it composes its
 * content and stores it here, so every number on screen follows the language chosen.
 */
public abstract class NumberFormatKt {
    /** The separator between groups of three digits; the root replaces it with the language's own. */
    public static String groupSeparator = ",";

    /** value with its digits grouped by three from the right, e.g. -1234567 as "-1,234,567". */
    public static final String format(long value) {
        String digits = Long.toString(value);
        int start = value < 0 ? 1 : 0;
        int length = digits.length() - start;
        if (length <= 3) {
            return digits;
        }
        StringBuilder builder = new StringBuilder(digits.length() + (length - 1) / 3 * groupSeparator.length());
        builder.append(digits, 0, start);
        // The first group takes what is left over after the full groups of three.
        int first = (length - 1) % 3 + 1;
        builder.append(digits, start, start + first);
        for (int i = start + first; i < digits.length(); i += 3) {
            builder.append(groupSeparator).append(digits, i, i + 3);
        }
        return builder.toString();
    }

    /** format under the name the screens' rows call it by. */
    public static final String formatNumber(long value) {
        return format(value);
    }
}
