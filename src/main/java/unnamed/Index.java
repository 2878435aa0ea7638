package unnamed;

/**
 * Names one vehicle in a collision report: its kind (0 train, 1 road vehicle), its index in the
 * world's list of that kind, its owner's slot and its model.
 */
public final class Index {
    public final int kind;
    public final int index;
    public final int ownerId;
    public final int modelId;

    public Index(int kind, int index, int ownerId, int modelId) {
        this.kind = kind;
        this.index = index;
        this.ownerId = ownerId;
        this.modelId = modelId;
    }
}
