package unnamed;

/**
 * Base type of the behaviours. Its one implementer, EmptyBehavior, adds nothing and nothing calls
 * through it, so it declares no members.
 */
public interface Behavior {
}
