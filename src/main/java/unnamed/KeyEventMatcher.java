package unnamed;

public interface KeyEventMatcher extends Modifier {
    @Override
    default Object fold(ComposeFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    default boolean all(Command handler) {
        // handler must return a Boolean, or this cast throws.
        return (Boolean) handler.invoke(this);
    }
}
