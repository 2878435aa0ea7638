/*
 * Round-trips an elevate action through WireCodec: encoding a Request2 and decoding it must give
 * back an equal command. A frame cut short by two bytes must raise ProtoException instead of
 * decoding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;

/** A player's action on its way to the host: WireCodec frames it, CommandCodec writes its fields. */
public class WireCodecTest {
    @Test
    public void actionRequestReadsBackAsTheSameAction() throws ProtoException {
        ElevateAction lower = new ElevateAction(2, -5, 300, false);
        Message decoded = WireCodec.decode(WireCodec.encode(new Request2(lower)));
        assertEquals(lower, ((Request2) decoded).command);
    }

    @Test
    public void truncatedRequestIsRefused() {
        byte[] data = WireCodec.encode(new Request2(new ElevateAction(1, 7, 9, true)));
        try {
            // fail is reached only if decode returns normally on the shortened bytes.
            WireCodec.decode(Arrays.copyOf(data, data.length - 2));
            fail("a cut-off request was read");
        } catch (ProtoException expected) {
        }
    }
}
