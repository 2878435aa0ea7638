package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** ResourceProvider's kinds that build an object give one, not its default's null. */
public class ResourceProviderTest {
    @Test
    public void kind28IsAScrollStateAtTheTop() {
        ScrollableState state = (ScrollableState) new ResourceProvider((byte) 28).invoke();
        assertEquals(0, state.offset.getIntValue());
    }
}
