package unnamed;

/**
 * A numeric choice of the new-game screen taken (ListScreenContent2: kind 20 the number of rivals,
 * 21 their level, 22 the day length): the chosen value becomes the state's.
 */
public final class IntSetter implements Command {
    public final IntState state;
    public final byte kind;

    public IntSetter(IntState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setIntValue(((Integer) value).intValue());
        return UnitValue.INSTANCE;
    }
}
