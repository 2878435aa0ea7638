package unnamed;

/**
 * One change an input method asks of a text field (commit text, set composing text, delete around
 * the cursor ...), carried out on the field's edit buffer.
 */
public interface EditCommand {
    void applyTo(EditBuffer buffer);
}
