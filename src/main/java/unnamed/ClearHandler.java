package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads a shared stop flag: kind 1 for the discovery listener, kind 2 for a pack fetch the player
 * may cancel. check answers whether the flag has been set.
 */
public final class ClearHandler implements Command {
    public final AtomicBoolean flag;
    public final byte kind;

    public ClearHandler(AtomicBoolean flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    public final Object check() {
        return Boolean.valueOf(this.flag.get());
    }

    @Override
    public final Object invoke(Object ignored) {
        return check();
    }
}
