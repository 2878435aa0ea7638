/*
 * The helper BaseOverlayView makes once at class load and does not keep, moved here unchanged so
 * BaseOverlayView can build. Nothing reaches it, and OverlayHelper (kind 2) has no body anywhere.
 * It moves back once it exists.
 */
package unnamed;

abstract class BaseOverlayViewRest {
    static {
        // Created once when the class loads; the reference is not kept.
        new OverlayHelper((byte) 2);
    }
}
