package unnamed;

/**
 * A named sentinel: segment lists and state slots compare against it by identity, so each
 * instance stands only for itself. The kind tells what sort of slot the marker is stored in.
 */
public class StateMarker {
    public final String name;
    public final byte kind;

    public StateMarker(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
