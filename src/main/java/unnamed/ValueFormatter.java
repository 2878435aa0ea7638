package unnamed;

/**
 * Turns one value into the text a join writes for it. Kind 4 writes a byte as two lowercase hex
 * digits (the settings' client id is its random bytes so written); any other kind writes the value
 * as its plain text.
 */
public final class ValueFormatter implements Command {
    public final byte kind;

    public ValueFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 4) {
            // %02x of a negative byte is its two's complement digits, so -1 gives "ff".
            return String.format("%02x", (Byte) value);
        }
        return String.valueOf(value);
    }
}
