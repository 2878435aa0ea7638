package unnamed;

/**
 * The queue of KeyboardRequests waiting for the next frame; a MutableVector read directly through
 * content and size.
 */
public final class RequestVector extends MutableVector<KeyboardRequest> {
    public RequestVector() {
        super(new KeyboardRequest[16]);
    }
}
