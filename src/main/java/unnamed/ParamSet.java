/*
 * Holds a kind, cut to a byte, a count and a list of entries; the one-argument constructor uses
 * count 1 and the list qa0.f.
 */
package unnamed;

import java.util.List;

public final class ParamSet {
    public final byte kind;
    public final int count;
    public final List entries;

    public ParamSet(int kind) {
        this(kind, 1, qa0.f);
    }

    public ParamSet(int kind, int count, List entries) {
        this.kind = (byte) kind;
        this.count = count;
        this.entries = entries;
    }
}
