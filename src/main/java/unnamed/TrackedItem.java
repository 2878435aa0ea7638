/*
 * Holds an index, a list, and start and end offsets and anchors that all begin null; the item
 * counts as attached only while the list it was given contains the item itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrackedItem implements Attachable {
    public final int index;
    public final List children;
    public Float startOffset;
    public Float endOffset;
    public AnchorPoint startAnchor;
    public AnchorPoint endAnchor;

    public TrackedItem(int index, ArrayList children) {
        this.index = index;
        this.children = children;
        this.startOffset = null;
        this.endOffset = null;
        this.startAnchor = null;
        this.endAnchor = null;
    }

    @Override
    public final boolean isAttached() {
        return this.children.contains(this);
    }
}
