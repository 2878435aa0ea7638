package unnamed;

/**
 * The string-resource type under the name the settings screens cast their patterns to; every
 * NamedSetBase is one.
 */
public interface FormatResource {
}
