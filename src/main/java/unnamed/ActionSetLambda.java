package unnamed;

/**
 * The seed field's change handler (ActionRowLambda, kind 15): typed digits (a leading minus
 * allowed) become the seed; an empty field is seed 0, and text that is no whole long number
 * leaves the seed as it was, so the field keeps showing it.
 */
public final class ActionSetLambda implements Command {
    public final Label state;
    public final byte kind;

    public ActionSetLambda(Label state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String text = ((String) value).trim();
        if (text.isEmpty()) {
            this.state.setLong(0L);
        } else {
            try {
                this.state.setLong(Long.parseLong(text));
            } catch (NumberFormatException notANumber) {
                // Not a seed: nothing changes.
            }
        }
        return UnitValue.INSTANCE;
    }
}
