package unnamed;

/**
 * A town under the name the rival planners and the save code read it by; index is its place in
 * the world's town list (its id). Towns are made as Cells so every name casts.
 */
public class Cell extends NameEntry {
    public final int index;

    public Cell(int id, int x, int y, int radius, String name, boolean isCity) {
        super(id, x, y, radius, name, isCity);
        this.index = id;
    }
}
