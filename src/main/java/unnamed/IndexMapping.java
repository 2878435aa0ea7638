/*
 * Holds a bitmap texture together with an int array of indices, both fixed at construction.
 */
package unnamed;

public final class IndexMapping {
    public final BitmapImage texture;
    public final int[] indices;

    public IndexMapping(BitmapImage texture, int[] indices) {
        this.texture = texture;
        this.indices = indices;
    }
}
