package unnamed;

import java.util.LinkedHashMap;

/**
 * What a semantics block (the properties of f02.a/f02.b, ToggleNode's handler) writes: the
 * accessibility properties of one layout, by name, in the order they were set. The names are the
 * constants below; a flag property holds Boolean.TRUE.
 */
public final class SemanticsConfig {
    /** The title a screen reader announces when a pane (a dialog panel) appears. */
    public static final String PANE_TITLE = "PaneTitle";
    /** Text read in place of what the layout shows. */
    public static final String CONTENT_DESCRIPTION = "ContentDescription";
    /** The layout is a heading. */
    public static final String HEADING = "Heading";
    /** The layout is a dialog: the screen reader keeps to it while it is shown. */
    public static final String IS_DIALOG = "IsDialog";
    /** The layout is decoration and is skipped by a screen reader. */
    public static final String INVISIBLE_TO_USER = "InvisibleToUser";
    /** Whether a toggle-like item (an icon button, a labelled icon) is the selected one (a Boolean). */
    public static final String SELECTED = "Selected";
    /** The order among siblings a screen reader visits the layout in (a Float; lower first). */
    public static final String TRAVERSAL_INDEX = "TraversalIndex";
    /** The text the layout shows (a String), as a text node writes it. */
    public static final String TEXT = "Text";

    public final LinkedHashMap<String, Object> properties = new LinkedHashMap<>();

    public final void set(String name, Object value) {
        this.properties.put(name, value);
    }

    public final Object get(String name) {
        return this.properties.get(name);
    }
}
