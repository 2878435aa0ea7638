package unnamed;

/**
 * The changed bits of composable parameters: three bits a parameter, after the force bit 0.
 */
public abstract class ComposeBits {
    /**
     * bits placed at parameter slot: 1 marks the parameter unchanged, 2 changed.
     */
    public static final int bitsForSlot(int bits, int slot) {
        return bits << (slot * 3 + 1);
    }

    /**
     * The changed bits for running a call again from its restart scope: a parameter that was
     * "changed" then counts as "same" now, since its new value was already taken in; "static"
     * stays, and the force bit 0 is left to the caller.
     */
    public static final int updateChangedFlags(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & ~(LOW_BITS | HIGH_BITS)) | low | (high >> 1) | ((low << 1) & high);
    }

    /**
     * The low bit of each parameter's pair, for the ten parameters one int holds.
     */
    private static final int LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0;
    private static final int HIGH_BITS = LOW_BITS << 1;
}
