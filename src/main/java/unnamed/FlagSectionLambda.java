package unnamed;

/**
 * The company name field's change handler (CityUiSections.NameEditor): the typed text becomes the
 * edited name's state, which the field and the confirm check read on the next pass.
 */
public final class FlagSectionLambda implements Command {
    public final StateHolder state;
    public final byte kind;

    public FlagSectionLambda(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue((String) value);
        return UnitValue.INSTANCE;
    }
}
