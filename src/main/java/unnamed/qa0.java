package unnamed;

/**
 * The shared empty list (EmptyLists) under the short name the vector and paragraph defaults read
 * it by (qa0.f); it adds nothing.
 */
public interface qa0 extends EmptyLists {
}
