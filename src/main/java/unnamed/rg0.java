package unnamed;

/**
 * Another name under which the code implements ContentSlot3; it adds nothing.
 */
public interface rg0 extends ContentSlot3 {
}
