package unnamed;

/**
 * The common type of the actions under short names (aa0, no argument; la0, one argument), as a
 * card holds either in one field.
 */
public interface xa0 {
}
