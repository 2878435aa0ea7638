package unnamed;

/**
 * Something that tells whether it is still attached (a tracked item: while it is among its
 * parent's children).
 */
public interface Attachable {
    boolean isAttached();
}
