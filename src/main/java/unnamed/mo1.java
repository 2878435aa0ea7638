package unnamed;

/**
 * Something a view's detach disposes (DetachListener calls x once per registration).
 */
public interface mo1 {
    void x();
}
