/*
 * Holds one setting's options, label, edit and label flags, and its change callback.
 */
package unnamed;

public final class Setting {
    public final Series $options;
    public final String $label;
    public final boolean $isEditable;
    public final boolean $showLabel;
    public final ContentSlot3 $onValueChange;

    public Setting(Series series, String str, boolean z, boolean z2, ContentSlot3 contentSlot3, int i) {
        // Mask bits 4 and 8 force isEditable and showLabel to false; mask 12 clears both whatever
        // z and z2 were.
        boolean isEditable = (i & 4) != 0 ? false : z;
        boolean showLabel = (i & 8) != 0 ? false : z2;
        this.$options = series;
        this.$label = str;
        this.$isEditable = isEditable;
        this.$showLabel = showLabel;
        this.$onValueChange = contentSlot3;
    }
}
