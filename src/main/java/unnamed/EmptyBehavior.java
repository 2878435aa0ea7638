/*
 * A Behavior implementation that declares no state or methods of its own.
 */
package unnamed;

public final class EmptyBehavior implements Behavior {
}
