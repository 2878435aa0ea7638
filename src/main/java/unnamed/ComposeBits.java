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
}
