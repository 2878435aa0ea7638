package unnamed;

/**
 * The semantics modifier under the short name some panels call (FlowUtils.withCallbackEnabled):
 * properties writes the node's semantics, and with mergeDescendants those of the nodes below merge
 * into it. a leaves them apart.
 */
public final class f02 {
    private f02() {
    }

    public static Modifier b(UiModifier modifier, boolean mergeDescendants, Command properties) {
        return modifier.then(new EnabledCallback(properties, mergeDescendants));
    }

    public static Modifier a(UiModifier modifier, Command properties) {
        return b(modifier, false, properties);
    }
}
