package unnamed;

/**
 * Two values kept together, compared by both: the pair under the short name the save reader and
 * several screens use; f is the first value, g the second. It is Pair2 (the add-stops toggles put
 * one in the board's hoverRoute, which the tool controller reads as Pair2).
 */
public final class wg1 extends Pair2 {
    public wg1(Object first, Object second) {
        super(first, second);
    }
}
