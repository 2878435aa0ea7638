package unnamed;

/**
 * A boxed dp length under the name the new-game screen's bottom bar and the root's sheet read it
 * by: the width a layout hands its part, or null for "take a share of the row".
 */
public class DpValue extends Dp {
    public DpValue(float value) {
        super(value);
    }
}
