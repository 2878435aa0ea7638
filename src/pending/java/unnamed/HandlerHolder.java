/*
 * Wraps a Command in a ComputedValueHolder that is created once in the constructor; every call to
 * b returns that same holder.
 */
package unnamed;

public final class HandlerHolder extends jn1 {
    public final ComputedValueHolder valueHolder;

    public HandlerHolder(Command action) {
        super(new CompositionLocalDefaults((byte) 24));
        this.valueHolder = new ComputedValueHolder(action);
    }

    @Override
    public final sl2 b() {
        return this.valueHolder;
    }
}
