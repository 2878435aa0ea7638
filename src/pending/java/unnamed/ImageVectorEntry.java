/*
 * An immutable value pairing a TextStyleKey with an int of flags; equality, hashing and the text
 * form all use both fields.
 */
package unnamed;

public final class ImageVectorEntry {
    public final TextStyleKey imageVector;
    public final int configFlags;

    public ImageVectorEntry(TextStyleKey imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageVectorEntry)) {
            return false;
        }
        ImageVectorEntry entry = (ImageVectorEntry) obj;
        // imageVector must be non-null: equals and hashCode call methods on it directly, with no
        // null check.
        return this.imageVector.equals(entry.imageVector) && this.configFlags == entry.configFlags;
    }

    public final int hashCode() {
        int hash = this.imageVector.hashCode();
        return (hash * 31) + Integer.hashCode(this.configFlags);
    }

    public final String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ")";
    }
}
