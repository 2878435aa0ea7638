package unnamed;

/**
 * The string-resource type under the short name the screens cast table values to before k70.f0 /
 * k70.g0; every NamedSetBase is one, so the tables' entries pass as they are.
 */
public interface qt1 {
}
