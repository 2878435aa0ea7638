/*
 * Adds invoke4, a default two-argument call that just forwards to invoke.
 */
package unnamed;

public interface BinaryOperation extends ComposeFunction {
	default Object invoke4(final Object o, final Object o2) {
		return invoke(o, o2);
	}
}
