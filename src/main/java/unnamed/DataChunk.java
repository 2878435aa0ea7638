package unnamed;

/**
 * A pack chunk as a player receives it; name is the pack it belongs to, for the code that reads it
 * under that name.
 */
public final class DataChunk extends PackChunk {
    public final PackRef name;

    public DataChunk(PackRef pack, int offset, int total, byte[] data) {
        super(pack, offset, total, data);
        this.name = pack;
    }
}
