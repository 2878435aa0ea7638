package unnamed;

/**
 * The label of a numeric choice of the new-game screen (ListScreenContent2): kind 18 the number of
 * rivals, kind 19 a day length; both show the number itself.
 */
public final class OptionLabeler implements ThreeArgFunction {
    public final byte kind;

    public OptionLabeler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object composer, Object changed) {
        return String.valueOf(((Integer) item).intValue());
    }
}
