/*
 * A final ConcurrentTaskQueue subclass that adds no fields or methods.
 */
package unnamed;

public final class PlaceholderSpec extends ConcurrentTaskQueue {}
