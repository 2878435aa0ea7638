package unnamed;

/**
 * The string-resource type under the name the game screens cast to before Strings.text /
 * Strings.format; every NamedSetBase is one.
 */
public interface TextRes {
}
