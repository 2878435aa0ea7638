package unnamed;

import java.io.Closeable;

/**
 * Abstract base that adds Closeable and AutoCloseable to Dispatcher; declares no members.
 */
public abstract class ClosableBase extends Dispatcher implements Closeable, AutoCloseable {
}
