package unnamed;

import java.util.HashSet;

/**
 * The restart group of one composable call. The composable stores in block how to call it again;
 * a write to a state it read marks it invalid, and the next frame runs block in its place.
 */
public final class RecomposeScope {
    /**
     * Reruns the composable with (composer, changed); set after each endRestartGroup.
     */
    public kotlin.jvm.functions.Function2 block;
    /**
     * Bit 0 is set by composable lambdas that track this scope; other bits are free for callers.
     */
    public int flags;
    /**
     * The group this scope restarts; null once the group left the composition.
     */
    public Composer.Group anchor;
    public CompositionImpl owner;
    /**
     * True from a write to a state it read until its group runs again.
     */
    public boolean invalid;
    /**
     * True while its group runs because it was invalid, so the group may not skip.
     */
    public boolean forced;
    /**
     * States read the last time the group ran.
     */
    HashSet reads = new HashSet();
    /**
     * What it read in the run before the current one; kept if the current run skips.
     */
    HashSet previousReads = new HashSet();
    /**
     * Set when the current run skipped its body, so what it read before still holds.
     */
    boolean skipped;

    RecomposeScope(CompositionImpl owner, Composer.Group anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    public final boolean isValid() {
        return owner != null && anchor != null;
    }

    /**
     * Asks for this scope to run again on the next frame.
     */
    public final void invalidate() {
        CompositionImpl composition = owner;
        if (composition != null) {
            composition.invalidateScope(this);
        }
    }

    public final void updateScope(kotlin.jvm.functions.Function2 block) {
        this.block = block;
    }
}
