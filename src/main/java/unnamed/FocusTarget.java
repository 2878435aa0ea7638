package unnamed;

/**
 * A node focus can be given to. accepts asks it to take focus, coming from direction (7 when a
 * FocusRequester asks), and says whether it did.
 */
public interface FocusTarget {
    boolean accepts(int direction);
}
