package unnamed;

/**
 * A hook run on the node of every pass (after its key hash is set), under the name some screens
 * hold it by; see NodeProperty.
 */
public interface HashApplier extends kotlin.jvm.functions.Function1<Object, Object> {
}
