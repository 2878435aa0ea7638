package unnamed;

/**
 * A modifier node that gives its layout data for the parent's measure policy (weight, layout id
 * ...): apply gets the data the nodes after it produced, or null, and returns the data with its
 * own part added.
 */
public interface ContinuationCreator {
    Object apply(Object parentData);
}
