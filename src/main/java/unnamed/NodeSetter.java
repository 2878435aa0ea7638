package unnamed;

/**
 * Sets one property of an emitted node: invoked with the node and the value. Node updates
 * (NodeUpdater.set, Require.set) apply it only when the value changed.
 */
public interface NodeSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
