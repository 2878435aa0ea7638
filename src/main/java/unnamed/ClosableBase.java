package unnamed;

import java.io.Closeable;

/**
 * Abstract base that adds Closeable and AutoCloseable to CoroutineDispatcher; declares no members.
 */
public abstract class ClosableBase extends CoroutineDispatcher implements Closeable, AutoCloseable {
}
