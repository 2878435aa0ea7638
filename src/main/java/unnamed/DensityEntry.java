/*
 * Immutable pair of a phase and the density value cached for it, read back through getKey and
 * getValue.
 */
package unnamed;

/**
 * The density cached for one phase.
 */
public final class DensityEntry {
    public final int phase;
    public final int value;

    public DensityEntry(int phase, int value) {
        this.phase = phase;
        this.value = value;
    }

    public final int getKey() {
        return this.phase;
    }

    public final int getValue() {
        return this.value;
    }
}
