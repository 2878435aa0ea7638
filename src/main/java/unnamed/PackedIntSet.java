package unnamed;

/**
 * A frozen copy of an IntSet, kept as the ids seen at the last check so that the next one can
 * tell which are gone. Readers scan elements and metadata directly in IntSet's layout: metadata
 * holds the control bytes, elements the slot keys.
 */
public final class PackedIntSet {
    public static final PackedIntSet EMPTY = new PackedIntSet(new IntSet(0));

    private final IntSet ids;
    public final int[] elements;
    public final long[] metadata;

    public PackedIntSet(IntSet source) {
        // The arrays are copied: the source keeps changing after the snapshot is taken.
        IntSet copy = new IntSet(0);
        copy.size = source.size;
        copy.bucketMask = source.bucketMask;
        copy.growthLeft = source.growthLeft;
        copy.keys = source.keys.clone();
        copy.controlBytes = source.controlBytes.clone();
        this.ids = copy;
        this.elements = copy.keys;
        this.metadata = copy.controlBytes;
    }

    public final boolean contains(int id) {
        return this.ids.contains(id);
    }

    public final int size() {
        return this.ids.size;
    }
}
