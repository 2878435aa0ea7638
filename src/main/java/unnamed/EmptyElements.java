package unnamed;

/**
 * Another name under which the code reads the shared empty list (EmptyLists); it adds nothing.
 */
public interface EmptyElements extends EmptyLists {
}
