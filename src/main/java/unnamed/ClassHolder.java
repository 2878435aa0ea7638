package unnamed;

/**
 * A callable: a function or property reference. Without Kotlin reflection a reference stands for
 * itself, so equality and printing go through the reference object.
 */
public interface ClassHolder {
}
