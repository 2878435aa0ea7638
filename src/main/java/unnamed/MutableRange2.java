/*
 * Mutable holder pairing start and end camera states with a reversed flag.
 */
package unnamed;

public final class MutableRange2 {
    public CameraState start;
    public CameraState end;
    public boolean reversed;
}
