package unnamed;

import java.util.Map;

/**
 * kind picks the test applied to arg; kinds 0 to 3 all evaluate a cell.
 * These tests over a GameState once stood under the name CellPredicate too (WorldMap's track
 * tests kept that name).
 */
public final class GameStatePredicate implements ComposableLambda0 {
    public final byte kind;
    public final GameState gameMap;

    public GameStatePredicate(GameState gameMap, byte kind) {
        this.kind = kind;
        this.gameMap = gameMap;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                return ComposeUtils.evaluateCell(gameMap, (Long) arg);
            }
            case 1: {
                return ComposeUtils.evaluateCell(gameMap, (Long) arg);
            }
            case 2: {
                return ComposeUtils.evaluateCell(gameMap, (Long) arg);
            }
            case 3: {
                return ComposeUtils.evaluateCell(gameMap, (Long) arg);
            }
            case 4: {
                Map.Entry entry = (Map.Entry) arg;
                entry.getClass();
                int addressHash = (Integer) entry.getKey();
                int currentValue = (Integer) entry.getValue();
                // The key packs x + y*(width+1), e.g. width 10 and key 25 give x 3 and y 2.
                int entityCount = addressHash % (gameMap.settings.width + 1);
                int entityId = addressHash / (gameMap.settings.width + 1);
                int expectedValue = gameMap.cornerLevel(entityCount, entityId);
                // True when the stored value matches the current corner level.
                boolean needsUpdate = currentValue == expectedValue;
                return needsUpdate;
            }
            case 5: {
                EntityHistory history = (EntityHistory) arg;
                history.getClass();
                boolean shouldPrune = false;
                // True once more than 640 ticks have passed since creation; exactly 640 is false.
                if (gameMap.elapsedTicks - history.createdTick > 640L) {
                    shouldPrune = true;
                }
                return shouldPrune;
            }
            case 6: {
                Link link = (Link) arg;
                link.getClass();
                boolean expired = false;
                // True once more than 5760 ticks have passed since the last tick.
                if (gameMap.elapsedTicks - link.lastTick > 5760L) {
                    expired = true;
                }
                return expired;
            }
            case 7: {
                int cellIndex = (Integer) arg;
                // Returns the flag stored for this cell as a boxed int.
                int value = (int) gameMap.cellFlags[cellIndex];
                return (Object) value;
            }
            case 8: {
                // True when the entity is empty or lies outside the map bounds plus a margin
                Entity entity = (Entity) arg;
                entity.getClass();
                // Coordinates are in 1/256 units and the margin is col cells, e.g. width 10 and
                // col 2 allow x from -512 to 3072.
                int ax = entity.col * 256;
                boolean needsUpdate = false;
                if (entity.size > 0) {
                    int x = entity.x;
                    Dimensions dimensions = gameMap.settings;
                    if (x <= dimensions.width * 256 + ax && x >= -ax) {
                        int y = entity.y;
                        if (y > dimensions.height * 256 + ax || y < -ax) {
                            needsUpdate = true;
                        }
                    } else {
                        needsUpdate = true;
                    }
                } else {
                    // An entity with a size of zero or less always counts.
                    needsUpdate = true;
                }
                return needsUpdate;
            }
            default: {
                Pulse pulse = (Pulse) arg;
                pulse.getClass();
                boolean expired = false;
                // True once more than 192 ticks have passed since the pulse started.
                if (gameMap.elapsedTicks - pulse.startTick > 192L) {
                    expired = true;
                }
                return expired;
            }
        }
    }
}
