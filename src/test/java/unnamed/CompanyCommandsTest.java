package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A ship's order and a rival's loan go over the wire as commands 25 and 33. */
public class CompanyCommandsTest {
    @Test
    public void shipOrderReadsBackAsTheSameAction() throws ProtoException {
        OrderAction order = new OrderAction(2, false, 5, 1, new int[] {3, 7});
        Message decoded = WireCodec.decode(WireCodec.encode(new Request2(order)));
        assertEquals(order, ((Request2) decoded).command);
    }

    @Test
    public void rivalsLoanGoesAsTheLoanStep() throws ProtoException {
        Message decoded = WireCodec.decode(WireCodec.encode(new Request2(new Loan(6, true))));
        assertEquals(new BidAction(6, true), ((Request2) decoded).command);
    }
}
