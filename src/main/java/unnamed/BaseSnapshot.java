package unnamed;

/**
 * A view of all state objects at one snapshot id. The registry keeps one global snapshot that
 * every thread reads and writes; its id stamps the records state objects create.
 */
public class BaseSnapshot {
    public final long id;
    public boolean disposed;

    public BaseSnapshot(long id) {
        this.id = id;
    }

    public final long getId() {
        return id;
    }

    public boolean isReadOnly() {
        return false;
    }
}
