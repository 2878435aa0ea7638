package unnamed;

/**
 * The string-resource type under the short name the screens cast table values to before cw0.E /
 * cw0.F; every NamedSetBase is one, so the tables' entries pass as they are.
 */
public interface k92 {
}
