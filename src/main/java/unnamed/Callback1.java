package unnamed;

/**
 * Another name under which the code implements Command, in the apply form: an implementer writes
 * apply, and invoke, which callers of a Command use, runs it.
 */
public interface Callback1 extends Command {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
