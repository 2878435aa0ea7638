package unnamed;

/**
 * One-argument event handler as the screens hold it (the clicked item, the chosen id, the command
 * to send). Every Command is one, so a lambda or function reference built as a Command is stored
 * and passed under this type unchanged.
 */
public interface Callback extends ComposableBlock {
    Object invoke(Object obj);
}
