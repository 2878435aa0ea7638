package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** runBlocking's event loop: the coroutines a blocking block launches run on the blocked thread, in launch order. */
@RunWith(RobolectricTestRunner.class)
public class EventLoopOrderTest {
    @Test
    public void launchedChildrenRunInOrderOnTheCallingThreadBeforeRunBlockingReturns() {
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        Set<Thread> threads = Collections.synchronizedSet(new HashSet<>());
        // More children than one queue segment holds (8), so the queue has to grow on the way.
        Object result = GameUtil.runBlockingDefault((receiver, continuation) -> {
            for (int i = 0; i < 20; i++) {
                int n = i;
                CoroutineBuilders.launch((CoroutineScope) receiver, null, null, (scope, c) -> {
                    order.add(n);
                    threads.add(Thread.currentThread());
                    return UnitValue.INSTANCE;
                }, 3);
            }
            return "launched";
        });
        assertEquals("launched", result);
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            expected.add(i);
        }
        assertEquals(expected, order);
        assertEquals(Collections.singleton(Thread.currentThread()), threads);
    }
}
