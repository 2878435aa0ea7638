package unnamed;

/**
 * The shared empty list (EmptyLists) under the short name the root screen reads its empty default
 * by (t40.f); it adds nothing.
 */
public interface t40 extends EmptyLists {
}
