package unnamed;

import android.graphics.Bitmap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The new-game screen's map preview (CityUiSections.SaveDialog runs it as an effect keyed on the
 * settings): it clears the preview, and unless the map is too big to preview (more than 2048 x 2048
 * cells, where the preview box says so instead) it makes the world those settings give on a worker
 * thread, from the base pack, and hands the preview its picture: one pixel a cell, sea blue, land
 * by its terrain and shaded by its height, roads dark. Only the latest settings' picture is shown.
 */
public final class SaveValidator extends ta2 implements ComposeFunction {
    /** Cells the preview is made for at most; ToolbarContent2 shows map_too_big past it. */
    public static final long MAX_CELLS = 4194304L;
    /** The run whose picture may still be shown; a newer run makes older pictures stale. */
    private static final AtomicLong LATEST = new AtomicLong();

    /** Terrain 0 to 5 (BlockModeSelector): grass, prairie, forest, rough, tundra, rock. */
    private static final int[] TERRAIN = {0xFF6FA34A, 0xFFB7B45C, 0xFF3F7A3A, 0xFF8C8457, 0xFFD9DCD2, 0xFF8E8A86};
    private static final int SEA = 0xFF3A6EA8;
    private static final int ROAD = 0xFF4A4A4A;

    public final IntState width;
    public final IntState height;
    public final Dimensions settings;
    public final StateHolder preview;

    public SaveValidator(IntState width, IntState height, Dimensions settings, StateHolder preview, Continuation completion) {
        super(2, completion);
        this.width = width;
        this.height = height;
        this.settings = settings;
        this.preview = preview;
    }

    @Override
    public final Object r(Object result) {
        ResultUtils.throwIfFailed(result);
        final long run = LATEST.incrementAndGet();
        this.preview.setValue(null);
        if ((long) this.width.getIntValue() * this.height.getIntValue() > MAX_CELLS) {
            return UnitValue.INSTANCE;
        }
        final GridSize grid = (GridSize) this.settings;
        final StateHolder preview = this.preview;
        Thread worker = new Thread(() -> {
            Callbacks base;
            try {
                base = PackSet.build(CollectionUtils.singletonList(PackLoader.getBasePack()));
            } catch (PackException unusable) {
                // The base pack alone always works together; without it there is nothing to preview.
                return;
            }
            Paint2 picture = picture(new WorldMap(grid, base, 4));
            if (LATEST.get() == run) {
                preview.setValue(picture);
            }
        }, "interchange-preview");
        worker.setDaemon(true);
        worker.start();
        return UnitValue.INSTANCE;
    }

    /** One pixel a cell: sea where a corner lies at height 0, else terrain colour darkened with height. */
    static Paint2 picture(WorldMap map) {
        int w = map.config.width;
        int h = map.config.height;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int cell = y * w + x;
                int low = Math.min(Math.min(map.getCellValue(x, y), map.getCellValue(x + 1, y)),
                        Math.min(map.getCellValue(x, y + 1), map.getCellValue(x + 1, y + 1)));
                int color;
                if (map.roads[cell] != 0) {
                    color = ROAD;
                } else if (low == 0) {
                    color = SEA;
                } else {
                    int base = TERRAIN[Math.max(0, Math.min(5, map.terrain[cell]))];
                    // Higher ground is drawn darker, down to 60% at height 20 and above.
                    float shade = 1f - Math.min(low, 20) * 0.02f;
                    color = 0xFF000000 | (int) (((base >> 16) & 0xFF) * shade) << 16 | (int) (((base >> 8) & 0xFF) * shade) << 8
                            | (int) ((base & 0xFF) * shade);
                }
                pixels[cell] = color;
            }
        }
        return new Paint2(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
    }

    @Override
    public final Continuation o(Continuation completion, Object value) {
        return new SaveValidator(this.width, this.height, this.settings, this.preview, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveValidator) o((Continuation) continuation, scope)).r(kotlin.Unit.INSTANCE);
    }
}
