package unnamed;

/**
 * The result a ResultProvider supplies; its users only pass it on, so it declares no members.
 */
public interface bz0 {
}
