package unnamed;

import java.util.Random;

/**
 * The seed row's renew button (ActionRowLambda, kind 0): a new random seed, so a new map is made
 * and previewed.
 */
public final class StateLambda implements ContentSlot3 {
    private static final Random SEEDS = new Random();

    public final Label state;
    public final byte kind;

    public StateLambda(Label state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setLong(SEEDS.nextLong());
        return UnitValue.INSTANCE;
    }
}
