package unnamed;

/**
 * The int state under the name the state factories and most controllers use; see Value, which
 * holds its behaviour.
 */
public final class IntState extends Value {
    public IntState(int value) {
        super(value);
    }
}
