package unnamed;

import java.io.Serializable;

/**
 * Receiver of a reference that is bound to no object, so that null stays a possible bound
 * receiver.
 */
public final class NoReceiver implements Serializable {
    public static final NoReceiver INSTANCE = new NoReceiver();

    private NoReceiver() {
    }

    // Deserialising must give back the shared instance, since references compare receivers.
    private Object readResolve() {
        return INSTANCE;
    }
}
