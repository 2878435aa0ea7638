package unnamed;

/**
 * A mutable cell for one value, shared between a block and the code that runs it (a captured
 * local that the block writes).
 */
public class gp1 {
    public Object g;
}
