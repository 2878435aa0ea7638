/*
 * Two-way conversion in which only the forward direction also receives a continuation.
 */
package unnamed;

public interface ValueConverter {
	Object convert(Continuation continuation, Object value);

	Object reverse(Object obj);
}
