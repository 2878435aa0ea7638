package unnamed;

/**
 * The name some event loops of one thread are written against; see EventLoopBase.
 */
public abstract class ThreadSource extends EventLoopBase {
}
