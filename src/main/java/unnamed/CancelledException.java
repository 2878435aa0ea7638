package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The player called off a download.
 */
public final class CancelledException extends CancellationException {
    public CancelledException(String message) {
        super(message);
    }
}
