package unnamed;

/**
 * A named sentinel (StateMarker) under the name the select-clause states are declared by.
 */
public final class StateToken extends StateMarker {
    public StateToken(String name, byte kind) {
        super(name, kind);
    }
}
