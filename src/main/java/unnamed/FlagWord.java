package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The atomic word an AtomicFlags keeps its flag bits in; callers read and swap it as an
 * AtomicInteger.
 */
public final class FlagWord extends AtomicInteger {
    public FlagWord(int initialValue) {
        super(initialValue);
    }
}
