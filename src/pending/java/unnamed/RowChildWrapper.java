/*
 * A Marker subclass that only passes its two constructor arguments up.
 */
package unnamed;

public final class RowChildWrapper extends Marker {
    public RowChildWrapper(SessionCallbacks scrollAxis, int scrollSource) {
        super(scrollAxis, scrollSource);
    }
}
