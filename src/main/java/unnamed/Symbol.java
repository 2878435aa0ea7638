/*
 * Seven single-letter constants with ordinals 0 to 6 in declaration order, from N to C.
 */
package unnamed;

public enum Symbol {
    N,
    I,
    V,
    W,
    F,
    T,
    C
}
