package unnamed;

import java.util.Random;

/**
 * A java.util.Random for each thread, made on the thread's first read, so threads drawing
 * numbers never contend for one generator.
 */
public final class ThreadLocalHolder extends ThreadLocal<Random> {
    public final byte kind;

    public ThreadLocalHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
