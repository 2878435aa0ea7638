package unnamed;

/**
 * The string-array resource type under the short name the screens cast table values to before
 * dt0.X; every NamedSetHolder is one, so the tables' entries pass as they are.
 */
public interface lt1 {
}
