package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orderings by kind. Kind 18: tile requests (Pair2 of a TileKey and its score), the lowest score
 * first: tiles to rebuild near the last touched one, then missing tiles, then the coarse layer.
 * Kind 19: cached tiles (map entries of a TileKey and its TileState), the longest unused first,
 * as the tile layer evicts them. Other kinds keep the values' own order.
 */
public final class ScoreOrder implements Comparator {
    public final byte kind;

    public ScoreOrder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 18:
                return Float.compare(((Number) ((Pair2) a).second).floatValue(), ((Number) ((Pair2) b).second).floatValue());
            case 19:
                return Long.compare(((TileState) ((Map.Entry) a).getValue()).lastUsed, ((TileState) ((Map.Entry) b).getValue()).lastUsed);
            default:
                return ((Comparable) a).compareTo(b);
        }
    }
}
