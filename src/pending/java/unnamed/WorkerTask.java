/*
 * A no-argument task whose behaviour is chosen by mode. Mode 0 passes an IndexedEntry to a command
 * and then runs a follow-up. Mode 1 drops one position from an int array and hands the rest to a
 * ScreenPanel's listener. Any other mode, which the second constructor sets to 2, claims indices
 * from a shared counter and runs a command on each until a limit or a failure. The payload, owner
 * and state fields hold differently typed objects per mode and are cast in invoke, so each
 * first-constructor call must pass objects that fit its mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class WorkerTask implements ContentSlot3 {

    public final byte mode;

    public final Object payload;

    public final int index;

    public final Object owner;

    public final Object state;

    public WorkerTask(byte b, int i10, Object obj, Object obj2, Object obj3) {
        this.mode = b;
        this.payload = obj;
        this.index = i10;
        this.owner = obj2;
        this.state = obj3;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        Object obj2 = this.state;
        Object obj3 = this.owner;
        int i10 = this.index;
        switch (b) {
            // The entry pairs index with the holder's item, and the follow-up runs only after the
            // command returns.
            case 0:
                ((Command) obj).invoke(new IndexedEntry(i10, ((ItemHolder) obj3).item));
                ((ContentSlot3) obj2).invoke();
                break;
            case 1:
                // Copies every element except the one at position index. For example, [5, 6, 7]
                // with index 1 gives [5, 7], and an index outside the array removes nothing.
                ArrayList arrayList = new ArrayList();
                int i11 = 0;
                for (int i12 : (int[]) obj) {
                    int i13 = i11;
                    i11++;
                    if (i13 != i10) {
                        arrayList.add(Integer.valueOf(i12));
                    }
                }
                int[] ints = Lists.toIntArray(arrayList);
                // The state is cleared only while the panel is open. isClosed is checked again
                // before values is set and the listener receives the shortened array.
                if (!((ScreenPanel) obj3).isClosed()) {
                    ((StateHolder) obj2).setValue(null);
                    if (!((ScreenPanel) obj3).isClosed()) {
                        ((StateHolder) ((ScreenPanel) obj3).values).setValue((int[]) ((ScreenPanel) obj3).valuesState);
                        ((Command) ((ScreenPanel) obj3).listener).invoke(ints);
                        break;
                    }
                }
                break;
            // Several tasks can share one counter and one error slot. getAndIncrement hands each
            // index to exactly one of them, so every index below the limit runs at most once.
            default:
                AtomicInteger atomicInteger = (AtomicInteger) obj3;
                AtomicReference atomicReference = (AtomicReference) obj2;
                Command composableLambda0 = (Command) obj;
                ThreadLocal threadLocal = ParallelRunner.isWorkerThread;
                // The flag marks this thread for the whole loop. finally resets it to FALSE even
                // if the loop exits early.
                threadLocal.set(Boolean.TRUE);
                try {
                    while (true) {
                        int andIncrement = atomicInteger.getAndIncrement();
                        // The loop stops at the limit or as soon as any task has stored a failure.
                        // The index claimed at that moment is skipped, not run.
                        if (andIncrement >= i10 || atomicReference.get() != null) {
                            break;
                        }
                        try {
                            composableLambda0.invoke(Integer.valueOf(andIncrement));
                        } catch (Throwable th3) {
                            // Keeps only the first failure.
                            while (!atomicReference.compareAndSet(null, th3) && atomicReference.get() == null) {
                            }
                        }
                    }
                    break;
                } finally {
                    threadLocal.set(Boolean.FALSE);
                }
        }
        return unit;
    }

    /**
     * This fixes mode 2 and maps the counter to owner, the limit to index, the first-failure slot
     * to state and the per-index command to payload.
     */
    public WorkerTask(AtomicInteger atomicInteger, int i10, AtomicReference atomicReference, Command composableLambda0) {
        this.mode = (byte) 2;
        this.owner = atomicInteger;
        this.index = i10;
        this.state = atomicReference;
        this.payload = composableLambda0;
    }
}
