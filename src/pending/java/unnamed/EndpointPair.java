/*
 * Immutable pair of two Endpoint values named cost and quantity, set once by the constructor.
 */
package unnamed;

public final class EndpointPair {
    public final Endpoint cost;
    public final Endpoint quantity;

    public EndpointPair(Endpoint cost, Endpoint quantity) {
        this.cost = cost;
        this.quantity = quantity;
    }
}
