/*
 * Keeps bit flags in one shared atomic integer so threads can test and set bits without locks; the
 * methods here only ever add bits, never clear them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFlags implements Flagged {

    public final FlagWord flags = new FlagWord(0);

    public final boolean hasFlag(int mask) { return (flags.get() & mask) != 0; }

    public final void addFlag(int mask) {
        while (true) {
            AtomicInteger word = this.flags;
            int current = word.get();
            if ((current & mask) != 0 || word.compareAndSet(current, current | mask)) break;
        }
    }

}
