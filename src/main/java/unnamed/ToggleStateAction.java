/*
 * Action bound to one ParcelableMutableState, whose $t picks the effect when invoked. Type 5 and
 * any value outside 0 to 10 set the state to null; every other type flips a Boolean value. Each
 * call returns Unit.INSTANCE.
 */
package unnamed;

public final class ToggleStateAction implements ContentSlot3 {
    public ToggleStateAction(ParcelableMutableState state, byte type) {
        super();
        $t = type;
        $state = state;
    }

    @Override
    public final Object invoke() {
        byte type = $t;
        Unit unit = Unit.INSTANCE;
        ParcelableMutableState state = $state;
        switch (type) {
        default:
            state.setValue(null);
            return unit;

        case 0: // '\0'
            // Reads then writes, so the state must hold a non-null Boolean: any other type fails
            // the cast and null fails unboxing. If the state started false, one call stores true
            // and a second stores false again.
            state.setValue(!((Boolean)state.getValue()).booleanValue());
            return unit;

        case 1: // '\001'
            state.setValue(!((Boolean)state.getValue()).booleanValue());
            return unit;

        case 2: // '\002'
            state.setValue(!((Boolean)state.getValue()).booleanValue());
            return unit;

        case 3: // '\003'
            state.setValue(!((Boolean)state.getValue()).booleanValue());
            return unit;

        case 4: // '\004'
            state.setValue(!((Boolean)state.getValue()).booleanValue());
            return unit;

        case 5: // '\005'
            // After this clears the state to null, a later toggling action on the same state would
            // fail unboxing.
            state.setValue(null);
            return unit;

        case 6: // '\006'
            state.setValue(!((Boolean)state.getValue()).booleanValue());
            return unit;

        case 7: // '\007'
            state.setValue(!((Boolean)state.getValue()).booleanValue());
            return unit;

        case 8: // '\b'
            state.setValue(!((Boolean)state.getValue()).booleanValue());
            return unit;

        case 9: // '\t'
            state.setValue(!((Boolean)state.getValue()).booleanValue());
            return unit;

        case 10: // '\n'
            state.setValue(!((Boolean)state.getValue()).booleanValue());
            return unit;
        }
    }

    public final byte $t;
    public final ParcelableMutableState $state;
}
