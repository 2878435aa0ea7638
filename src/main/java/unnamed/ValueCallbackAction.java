/*
 * No-argument action that passes its stored value to callback and returns the unit value; every
 * branch of kind makes that same call, so kind does not change what happens.
 */
package unnamed;

public final class ValueCallbackAction implements ContentSlot3 {
    public final byte kind;

    public final Command callback;
    public final Object value;

    public ValueCallbackAction(byte kind, Command callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(value);
                break;

            case 1:
                callback.invoke(value);
                break;

            default:
                callback.invoke(value);
                break;
        }

        return UnitValue.INSTANCE;
    }
}
