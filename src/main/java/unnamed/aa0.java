package unnamed;

/**
 * A no-argument action under the short name some screens use; a is its invoke.
 */
public interface aa0 extends ContentSlot3, xa0 {
    default Object a() {
        return invoke();
    }
}
