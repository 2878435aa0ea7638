/*
 * Looks up the name in the evaluated world's cargo name table and reports a long from the
 * context's keying state at that index. Inverted selects base plus added values; otherwise the
 * keyed or shared value applies only when the index is among the active keys.
 */
package unnamed;

public final class NamedValueProvider extends ValueProvider2 {
    public final String name;
    public final boolean inverted;

    public NamedValueProvider(String str, boolean z) {
        this.name = str;
        this.inverted = z;
    }

    @Override // unnamed.ValueProvider2
    public final long measure(EvalContext evalContext) {
        WorldMap worldMap = evalContext.world;
        // Names missing from the world's name table yield 0.
        int index = worldMap.callbacks.cargo.indexOf(this.name);
        if (index >= 0) {
            KeyingState keyingState = evalContext.keyingState;
            // Inverted ignores activeKeys; a null keying state in either branch falls through to
            // 0.
            if (this.inverted) {
                if (keyingState != null) {
                    return (long) keyingState.baseValues[index] + keyingState.addedValues[index];
                }
            } else if (keyingState != null && evalContext.activeKeys.contains(index)) {
                if (keyingState.perKind) {
                    return keyingState.keyValues[index];
                }
                return keyingState.sharedValue;
            }
        }
        return 0L;
    }
}
