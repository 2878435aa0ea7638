package unnamed;

import java.util.List;

/** String list helpers of the pack checks. */
public final class StringLists {
    private StringLists() {
    }

    /** Adds the four parts as one line, as a problem report reads: file, kind, separator, text. */
    public static void addConcat(String a, String b, String c, String d, List target) {
        target.add(a + b + c + d);
    }
}
