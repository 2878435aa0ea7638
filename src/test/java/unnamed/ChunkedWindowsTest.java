package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** chunkedFlowCoroutine: windows of a size over an iterator, each starting a step after the last; short trailing ones too. */
@RunWith(RobolectricTestRunner.class)
public class ChunkedWindowsTest {
    private static List<List<Object>> chunks(int size, int step, Object... items) {
        List<List<Object>> chunks = new ArrayList<>();
        // The last chunk of overlapping windows is the ring itself, so each one is copied as it comes.
        FlowCollector<Object> collector = (value, continuation) -> {
            chunks.add(new ArrayList<>((List<?>) value));
            return Unit.INSTANCE;
        };
        GameUtil.runBlockingDefault((scope, continuation) -> ChunkedFlowCoroutineKt.chunkedFlowCoroutine(
                collector, size, step, Arrays.asList(items).iterator(), (kotlin.coroutines.Continuation) continuation));
        return chunks;
    }

    @Test
    public void overlappingWindowsSlideByTheStepAndEndWithShortOnes() {
        assertEquals(Arrays.asList(Arrays.asList(1, 2, 3), Arrays.asList(2, 3, 4), Arrays.asList(3, 4, 5),
                Arrays.asList(4, 5), Arrays.asList(5)), chunks(3, 1, 1, 2, 3, 4, 5));
    }

    @Test
    public void aStepPastTheSizeSkipsTheItemsBetweenChunks() {
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(4, 5), Arrays.asList(7)),
                chunks(2, 3, 1, 2, 3, 4, 5, 6, 7));
    }
}
