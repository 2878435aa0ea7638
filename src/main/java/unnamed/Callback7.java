package unnamed;

/**
 * Another name under which the code implements ContentFn8; it adds nothing.
 */
public interface Callback7 extends ContentFn8 {
}
