/*
 * Immutable record of one capture event (id, timestamp, type and an optional structure) with
 * field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final EventType type;
    public final CaptureStructure structureCompat;

    public ContentCaptureEvent(int id, long timestamp, EventType type, CaptureStructure structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ContentCaptureEvent) {
                ContentCaptureEvent other = (ContentCaptureEvent) o;
                // type is compared by reference; structureCompat goes through
                // ComposeUtils3.areEqual.
                if (id == other.id && timestamp == other.timestamp && type == other.type && ComposeUtils3.areEqual(structureCompat, other.structureCompat)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id times 31 with timestamp through HashUtils.combine, then adds type's hash and
        // multiplies by 31 before adding the structure's hash, which counts as 0 when null.
        int base = HashUtils.combine(Integer.hashCode(id) * 31, 31, timestamp);
        int withType = (type.hashCode() + base) * 31;
        CaptureStructure structure = this.structureCompat;
        return withType + (structure == null ? 0 : structure.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + id + ", timestamp=" + timestamp + ", type=" + type + ", structureCompat=" + structureCompat + ")";
    }
}
