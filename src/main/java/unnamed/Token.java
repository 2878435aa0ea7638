package unnamed;

/**
 * Base of the tokens; each subclass carries its own value (LongToken a long), and nothing reads a
 * token through this type.
 */
public abstract class Token {
}
