package unnamed;

/**
 * How a text field shows its value. The shown text has one character for each character of the
 * value, so a cursor offset in the value is the same offset in what is shown.
 */
public interface VisualTransformation {
    /** The value shown as it is. */
    VisualTransformation NONE = text -> text;

    String filter(String text);
}
