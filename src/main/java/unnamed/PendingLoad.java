package unnamed;

/**
 * Several holders share this name; the no-arg form is the host's TCP listener: the connection
 * options, the handler each accepted connection goes to, the bound server socket and the accept
 * thread (TaskRunner kind 9 runs the accept loop over these). The two-argument form is a loaded
 * emoji font: its typeface and the emoji metadata read from it (TaskRunner kind 6 makes it).
 */
public final class PendingLoad {
    public Object listener;
    public Object connectHandler;
    public Object socket;
    public Object thread;
    public final android.graphics.Typeface typeface;
    // A FontMetadata; typed loosely so this file needs nothing outside the build.
    public final Object metadata;

    public PendingLoad() {
        this.typeface = null;
        this.metadata = null;
    }

    public PendingLoad(android.graphics.Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
