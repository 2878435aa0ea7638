package unnamed;

/**
 * The GL textures of one map tile: a front and a back side, each as the cached texture and the
 * texture drawn into. All four are deleted together when the map's GL state is torn down.
 */
public final class TileTexture {
    public final Holder front = new Holder();
    public int frontTexture;
    public final Holder back = new Holder();
    public int backTexture;
}
