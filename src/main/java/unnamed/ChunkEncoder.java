package unnamed;

/**
 * Helpers under the name their callers use; each delegates to the class that holds it.
 */
public final class ChunkEncoder {
    private ChunkEncoder() {
    }

    /** The value of local where node is attached (CompositionLocals.currentValueOf). */
    public static Object readLocal(BaseModifierNode node, CompositionLocal local) {
        return CompositionLocals.currentValueOf(node, local);
    }
}
