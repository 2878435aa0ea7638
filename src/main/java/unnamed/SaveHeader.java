package unnamed;

/**
 * What a save tells about itself before its body: the map's title and description and the count
 * written after them, filled in field by field as the header is read.
 */
public final class SaveHeader {
    public Object title;
    public Object description;
    public int count;
    public int version;

    public SaveHeader(int count, int version) {
        this.count = count;
        this.version = version;
    }
}
