/*
 * Checks that a coroutine launched through CoroutineBuilders runs where its dispatcher puts it,
 * and that delay suspends it there for the asked time. Each test goes through launchDelay, which
 * records the running thread in ranOn and then suspends. The main-dispatcher tests step
 * Robolectric's main Looper by hand, so posting, running and the delay timer all move on its
 * clock. The default and io case instead waits on a latch for real threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coroutines launched the way the program does: main on the main Looper, default and io on threads. */
@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    /**
     * Written by the launched block from whichever thread runs it, and read by the test thread,
     * hence the AtomicReference. It stays null until the block starts.
     */
    private final AtomicReference<Thread> ranOn = new AtomicReference<>();

    // A suspend block that notes its thread, then suspends in delay(millis).
    private ExceptionHandlerJob launchDelay(CoroutineDispatcher dispatcher, long millis) {
        CoroutineScope scope = CoroutineBuilders.scopeOf(dispatcher);
        return CoroutineBuilders.launch(scope, null, null, (receiver, continuation) -> {
            ranOn.set(Thread.currentThread());
            // Returning what delay gives back lets the block suspend rather than finish, so the
            // job stays incomplete until the timer fires or the job is cancelled.
            return CoroutineBuilders.delay(millis, (kotlin.coroutines.Continuation<?>) continuation);
        }, 3);
    }

    @Test
    public void mainRunsOnTheLooperAndItsClockTimesDelay() {
        ExceptionHandlerJob job = launchDelay(DispatcherHolder.getMain(), 1000);
        // The assertion needs the block to be queued on the Looper, not run inside launch; it only
        // runs at the idle() below.
        assertNull("posted, not run at once", ranOn.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get());
        // 990 ms of Looper time is 10 short of the 1000 ms delay, so the job must still wait. The
        // further 20 ms brings the total to 1010, past the deadline, and lets it complete
        // normally.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(990));
        assertFalse(job.isCompleted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(job.isCompleted());
        assertFalse(job.isCancelled());
    }

    @Test
    public void cancelEndsTheDelayAndDropsItsTimer() {
        ExceptionHandlerJob job = launchDelay(DispatcherHolder.getMain(), 60_000);
        shadowOf(Looper.getMainLooper()).idle();
        // Cancels while the block is suspended in a 60-second delay. The idle after it lets the
        // cancellation finish, and a next scheduled task time of zero shows no delayed message is
        // left for the timer.
        job.cancel((CancellationException) null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(job.isCancelled());
        assertTrue(job.isCompleted());
        assertEquals("timer removed", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void defaultAndIoRunOnWorkerThreadsAndDelayThere() throws InterruptedException {
        // Both dispatchers get the same checks. ranOn is shared, so each pass reads it only after
        // its own latch shows that launch finished.
        for (CoroutineDispatcher dispatcher : new CoroutineDispatcher[] {DispatcherHolder.DEFAULT, DispatcherHolder.IO}) {
            CountDownLatch done = new CountDownLatch(1);
            long start = System.nanoTime();
            ExceptionHandlerJob job = launchDelay(dispatcher, 100);
            job.invokeOnCompletion(cause -> {
                done.countDown();
                return kotlin.Unit.INSTANCE;
            });
            assertTrue(dispatcher + " completes", done.await(5, TimeUnit.SECONDS));
            // Here the 100 ms delay runs on the real clock, so the elapsed nanoTime must be at
            // least that long.
            assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(100));
            assertNotEquals(Looper.getMainLooper().getThread(), ranOn.get());
            assertTrue(ranOn.get().getName(), ranOn.get().getName().contains("worker"));
            assertFalse(job.isCancelled());
        }
    }
}
