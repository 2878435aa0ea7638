/*
 * Supplies a float and reports ContextKeys.floatProvider as its default key.
 */
package unnamed;

public interface KeyedFloatProvider extends KeyedBase {
	@Override
	default ContextKey getKey() {
		return ContextKeys.floatProvider;
	}

	float floatValue();
}
