package unnamed;

import java.util.Comparator;

/**
 * The goal form's town list (kind 0): towns by name.
 */
public final class Ordering implements Comparator {
    public final byte kind;

    public Ordering(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((NameEntry) a).name.compareTo(((NameEntry) b).name);
    }
}
