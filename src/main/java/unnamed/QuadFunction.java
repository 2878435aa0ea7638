package unnamed;

/**
 * Another name under which the code implements SwitchInvokable; it adds nothing.
 */
public interface QuadFunction extends SwitchInvokable {
}
