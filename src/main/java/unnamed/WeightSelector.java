package unnamed;

/** A station's weight (its share of the supply) of one cargo, as the production round sorts stations by it. */
public final class WeightSelector implements Command {
    public final int cargo;
    public final byte kind;

    public WeightSelector(int cargo, byte kind) {
        this.cargo = cargo;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object region) {
        return ((Piece) region).weights[this.cargo];
    }
}
