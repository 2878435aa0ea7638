package unnamed;

/**
 * Decides whether a new value of a state counts as the same as the old: an equivalent write is
 * dropped and invalidates nothing.
 */
public interface MutationPolicy {
    boolean areEquivalent(Object previous, Object next);

    /**
     * Equal by equals.
     */
    MutationPolicy STRUCTURAL = (previous, next) -> java.util.Objects.equals(previous, next);
    /**
     * Equal only when the same instance.
     */
    MutationPolicy REFERENTIAL = (previous, next) -> previous == next;
    /**
     * Never equal: every write counts.
     */
    MutationPolicy NEVER_EQUAL = (previous, next) -> false;
}
