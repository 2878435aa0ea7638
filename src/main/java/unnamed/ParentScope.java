package unnamed;

/**
 * The parent a ScopeState points at (null until set). Nothing calls through it, so it declares
 * no members.
 */
public interface ParentScope {
}
