package unnamed;

/**
 * Another name under which the code implements Command; it adds nothing.
 */
public interface Action1 extends Command {
}
