/*
 * Marker modifier node whose only own behaviour is printing as <Head>.
 */
package unnamed;

public final class HeadMarker extends BaseModifierNode {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
