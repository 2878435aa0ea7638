package unnamed;

/**
 * A pack file that isn't valid JSON; the message says where and what (for example "line 3, column
 * 7: expected ':'").
 */
public final class JsonParseException extends RuntimeException {
    public JsonParseException(String message) {
        super(message);
    }
}
