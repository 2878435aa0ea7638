package unnamed;

/**
 * The world's cover byte (WorldMap.cover) as the renderer reads it: the low two bits are the
 * amount (0 none, 1..3), the rest the kind; kinds run 0..5 (BlockModeSelector places them).
 */
public abstract class Vegetation {
    public static final int layers = 6;
}
