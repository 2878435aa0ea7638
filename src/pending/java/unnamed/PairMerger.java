/*
 * A two-argument function with two shared instances, chosen by mode. Mode 0 turns the right
 * argument's colour into an ARGB Integer, or into FALSE when it is unset. Any other mode merges
 * two TextEntry pairs and prefers the left entry's fields.
 */
package unnamed;

public final class PairMerger implements ComposeFunction {
    public static final PairMerger ACCUMULATE = new PairMerger((byte) 0);
    public static final PairMerger MERGE = new PairMerger((byte) 1);

    public final byte mode;

    public PairMerger(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (this.mode) {
            case 0:
                ColorTarget target = (ColorTarget) left;
                long color = ((ChapterHeaderElement) right).value;
                // 16 marks an unset colour
                return color == 16L ? (Object) Boolean.FALSE : Integer.valueOf(Color2.toArgb(color));
            default:
                TextEntry leftPair = (TextEntry) left;
                TextEntry rightPair = (TextEntry) right;
                // Each field falls back to the right entry on its own when the left entry or that
                // field is null. For example, left (null, e) merged with right (t, f) gives (t,
                // e).
                String before = leftPair != null ? leftPair.text : null;
                if (before == null) before = rightPair.text;

                Extra beforeE = leftPair != null ? leftPair.extra : null;
                if (beforeE == null) beforeE = rightPair.extra;

                return new TextEntry(before, beforeE);
        }
    }
}
