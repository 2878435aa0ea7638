package unnamed;

/**
 * Another name under which the code implements ContentSlot3; it adds nothing.
 */
public interface Action0 extends ContentSlot3 {
}
