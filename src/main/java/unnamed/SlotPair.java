/*
 * Immutable holder pairing two Command references; neither is null-checked.
 */
package unnamed;

public final class SlotPair {
    public final Command first;
    public final Command second;

    public SlotPair(Command first, Command second) {
        this.first = first;
        this.second = second;
    }
}
