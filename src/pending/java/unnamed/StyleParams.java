/*
 * Holds a label, seven float values and a list of children, plus an entries list that is new and
 * empty for each instance. The constructor's mask replaces each argument whose bit is set with its
 * default before anything is stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StyleParams {
    public final String label;
    public final float left;
    public final List children;
    public final ArrayList entries;
    public final float top;
    public final float right;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float alpha;

    public StyleParams(String label, float left, float top, float right, float scaleX, float scaleY, float rotation, float alpha, List children, int mask) {
        // Mask bits follow parameter order: bit 1 sets label to "", bits 2, 4 and 8 set left, top
        // and right to 0, bits 16 and 32 set both scales to 1, bits 64 and 128 set rotation and
        // alpha to 0, and bit 256 sets children to qa0.f. For example, mask 48 resets only the two
        // scales to 1.
        if ((mask & 1) != 0) {
            label = "";
        }
        if ((mask & 2) != 0) {
            left = 0.0f;
        }
        if ((mask & 4) != 0) {
            top = 0.0f;
        }
        if ((mask & 8) != 0) {
            right = 0.0f;
        }
        if ((mask & 16) != 0) {
            scaleX = 1.0f;
        }
        if ((mask & 32) != 0) {
            scaleY = 1.0f;
        }
        if ((mask & 64) != 0) {
            rotation = 0.0f;
        }
        if ((mask & 128) != 0) {
            alpha = 0.0f;
        }
        if ((mask & 256) != 0) {
            // read only to make sure the defaults holder is initialized
            int vectorDefaults = yl2.a;
            children = qa0.f;
        }
        // entries always starts as a new empty list and is not taken from the arguments.
        ArrayList arraylist = new ArrayList();
        this.label = label;
        this.left = left;
        this.top = top;
        this.right = right;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.alpha = alpha;
        this.children = children;
        this.entries = arraylist;
    }
}
