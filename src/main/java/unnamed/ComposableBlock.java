package unnamed;

/**
 * Common type of every function object, whatever its arity: code that only stores or passes a
 * block on (keys, remembered slots) holds it under this type.
 */
public interface ComposableBlock extends kotlin.Function<Object> {
}
