package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The holder of the current owner of a lock (a mutex's queue head): made empty, set to its owner
 * and cleared with set(null) when the owner's job ends.
 */
public final class Owner2 extends AtomicReference<Object> {
    public Owner2() {
        super(null);
    }
}
