package unnamed;

/**
 * A texture the map renderer keeps in its cache (MapGlState.textureCache), under the GL name
 * textureId; 0 is GL's "no texture".
 */
public class Holder {
    public int textureId;
}
