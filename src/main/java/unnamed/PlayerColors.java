package unnamed;

/**
 * The colour of each company slot, as the companies overlay tints a company's card and badge by
 * it. The tree holds no palette of its own; these are eight plain colours far enough apart to
 * tell the slots apart.
 */
public final class PlayerColors {
    private static final int[] SLOT_ARGB = {0xFF2E7D32, 0xFF1565C0, 0xFFC62828, 0xFFF9A825, 0xFF6A1B9A, 0xFF00838F, 0xFFEF6C00,
            0xFF5D4037};

    private PlayerColors() {
    }

    /** The packed colour of company slot (any slot past the eighth wraps round). */
    public static long colorOf(int slot) {
        return ColorUtils.fromArgb(SLOT_ARGB[Math.floorMod(slot, SLOT_ARGB.length)]);
    }
}
