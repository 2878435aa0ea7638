package unnamed;

/** Takes each sprite the tile renderer places (sprite id and its screen point) instead of the vertex sink. */
public interface RenderListener {
    void invoke(int sprite, float x, float y);
}
