package unnamed;

/**
 * A shape under the short name some panels hold their background shapes by.
 */
public interface bm0 extends Shape {
}
