/*
 * Holds one StateStore, created when the holder is constructed.
 */
package unnamed;

public final class StateHolder5 {
    public final StateStore state = new StateStore();
}
