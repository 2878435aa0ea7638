package unnamed;

import java.util.Map;

/**
 * The result of measuring a layout: getCount is the width and getSize the height in pixels,
 * getValues the alignment lines, and reset places the children.
 */
public interface ResourceSource {
    /**
     * Both hooks are optional and default to null, so implementers may leave them out.
     */
    default ComposeFunction getPlaceholder() {
        return null;
    }

    default Command getOverride() {
        return null;
    }

    Map getValues();

    void reset();

    int getCount();

    Command getSource();

    int getSize();
}
