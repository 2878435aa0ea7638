package unnamed;

/** Gives an item the slot number AgentMovement.assignSlots picked for it. */
public interface SlotAssigner {
    void assign(Object item, int slot);
}
