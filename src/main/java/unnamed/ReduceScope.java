package unnamed;

/**
 * The scope a Reducer's apply runs in. No reducer calls into it, so it declares no members.
 */
public interface ReduceScope {
}
