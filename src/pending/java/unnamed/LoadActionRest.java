package unnamed;

import java.util.Set;

/**
 * Two behaviours share this class; kind is fixed by the constructor used and selects the branch
 * taken in i.
 */
// The first commit's LoadAction kinds 0 and 1, moved unchanged: nothing in the program makes either
// (kind 0 needs LoadTask, kind 1 another version's GameLoop frame, Camera and Region). The root's
// load actions are LoadAction now.
public final class LoadActionRest implements la0 {
    public final byte kind;
    public final Object context;
    public final ly0 enabledState;
    public final Object key;
    public final Object label;
    public final Object handle;
    public final ly0 valueSink;
    public final Object params;

    public LoadActionRest(aw context, ly0 enabledState, String key, String label, String handle, ly0 valueSink, ly0 params) {
        this.kind = (byte)0;
        this.context = context;
        this.enabledState = enabledState;
        this.key = key;
        this.label = label;
        this.handle = handle;
        this.valueSink = valueSink;
        this.params = params;
    }

    @Override
    public final Object i(Object p) {
        Region region = null;
        byte by = this.kind;
        b42 unit = b42.a;
        switch (by) {
            case 0: {
                byte[] buffer = (byte[])p;
                b42 unit2 = unit;
                // A null buffer is ignored: enabledState is left as it was and no task is started.
                if (buffer == null) return unit2;
                // Set before the task is handed to it0.r, so the flag is already true when the
                // task runs.
                this.enabledState.setValue(true);
                it0.r((aw)this.context, null, new LoadTask((String)this.key, buffer, (String)this.label, (String)this.handle, this.valueSink, this.enabledState, (aw)this.context, (ly0)this.params, null), 3);
                return unit2;
            }
            default: {
                GameLoop gameLoop = (GameLoop)this.context;
                Camera camera = (Camera)this.params;
                GameState gameState = (GameState)this.key;
                g51 frameState = (g51)this.label;
                h51 stampState = (h51)this.handle;
                long selection = (Long)p;
                Set<?> set = BoardOverlay.PlaceKinds;
                // Write only when the value differs, so the holders are not set to an equal value
                // on every call.
                if (gameLoop.currentFrame != frameState.g()) {
                    frameState.h(gameLoop.currentFrame);
                }
                if (gameLoop.lastStamp != stampState.g()) {
                    stampState.h(gameLoop.lastStamp);
                }
                if (gameLoop.current != null) {
                    region = gameLoop.current.region;
                }
                // The camera position is truncated, then clamped into the grid, so a position off
                // the board maps to the nearest edge cell.
                int n = (int)camera.x;
                int col = p80.J(n, 0, gameState.settings.width - 1);
                int n2 = (int)camera.y;
                int row = p80.J(n2, 0, gameState.settings.height - 1);
                long index = gameState.cellIndex(col, row);
                // Example: width 10, height 8, region 2, index 5 gives 5 + 2*80 = 165. The long
                // casts keep the product from overflowing int.
                long regionId = region != null ? region.id : -1L;
                int n3 = gameState.settings.width;
                // Unique key of the cell across all regions
                long coord = index + regionId * (long)n3 * (long)gameState.settings.height;
                // Lookup and formatting run only when a region exists and the key changed. In this
                // kind, enabledState must hold a Number.
                if (region != null && coord != ((Number)this.enabledState.getValue()).longValue()) {
                    this.enabledState.setValue(coord);
                    CellCoord cc = MapCapacity.locate(gameState, region, col, row);
                    this.valueSink.setValue(MapCapacity.format(cc.text));
                }
                return unit;
            }
        }
    }

    /**
     * Kind 1 recomputes the text for the cell under the camera.
     */
    public LoadActionRest(GameLoop gameLoop, Camera camera, GameState gameState, g51 intState, h51 label, ly0 stateHolder, ly0 stateHolder2) {
        this.kind = (byte)1;
        this.context = gameLoop;
        this.params = camera;
        this.key = gameState;
        this.label = intState;
        this.handle = label;
        this.enabledState = stateHolder;
        this.valueSink = stateHolder2;
    }
}
