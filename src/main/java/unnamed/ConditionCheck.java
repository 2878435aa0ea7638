package unnamed;

/**
 * The weather's tests over a world, picked by kind. Kind 8 (AppHelpers.simulateTurn) tells a
 * weather system that is done: its turns have run out, or it has drifted off the map by more than
 * its radius on any side (a system entering from the left starts at most one radius out).
 */
public final class ConditionCheck implements Command {
    public final GameState map;
    public final byte kind;

    public ConditionCheck(GameState map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Entity system = (Entity) arg;
        if (system.ttl <= 0) {
            return Boolean.TRUE;
        }
        int margin = system.radius * 256;
        Dimensions settings = this.map.settings;
        boolean off = system.x > settings.width * 256 + margin || system.x < -margin || system.y > settings.height * 256 + margin
                || system.y < -margin;
        return Boolean.valueOf(off);
    }
}
