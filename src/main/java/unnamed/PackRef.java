package unnamed;

/**
 * Names one version of a content pack: its id, version and the checksum of its files. Saves and
 * hosts list the packs a world needs by these. name is the id again, for the code that reads it
 * under that name.
 */
public final class PackRef {
    public final String id;
    public final String name;
    public final int version;
    public final long checksum;

    public PackRef(int version, long checksum, String id) {
        this.id = id;
        this.name = id;
        this.version = version;
        this.checksum = checksum;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackRef)) {
            return false;
        }
        PackRef ref = (PackRef) other;
        return this.id.equals(ref.id) && this.version == ref.version && this.checksum == ref.checksum;
    }

    @Override
    public final int hashCode() {
        return (this.id.hashCode() * 31 + this.version) * 31 + Long.hashCode(this.checksum);
    }

    @Override
    public final String toString() {
        return "PackRef(id=" + this.id + ", version=" + this.version + ", checksum=" + this.checksum + ")";
    }
}
