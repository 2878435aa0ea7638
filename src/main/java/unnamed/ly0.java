package unnamed;

/**
 * A state holder under the short name some screens use; every mutable state of the runtime is one.
 */
public interface ly0 extends c91, MutableValue, StateCell, Flow {
}
