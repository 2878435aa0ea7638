package unnamed;

/**
 * The semantics element under the name FlowUtils.withCallbackEnabled builds; with mergeDescendants
 * the semantics of the nodes below merge into this one.
 */
public final class EnabledCallback extends FlaggedCommandModifier {
    public EnabledCallback(Command properties, boolean mergeDescendants) {
        super(properties, mergeDescendants);
    }
}
