package unnamed;

/**
 * A town under the name the rival planners and the save code read it by; index is its place in
 * the world's town list (its id). Towns are made as Cells so every name casts.
 */
public class Cell extends NameEntry {
    /** The class's companion instance, which the save code touches before it makes a town. */
    public static final Object COMPANION = new Object();

    public final int index;
    /**
     * What the save keeps of a town beyond the world's own fields: its goal (kind, progress, and per
     * cargo kind what was delivered and what is required). Its rating of each company slot is the
     * Town's ratings, under the name the save reads it by.
     */
    public final int[] demandBySlot;
    public int goalKind;
    public int goalProgress;
    public final int[] delivered;
    public final int[] required;

    public Cell(int id, int x, int y, int radius, String name, boolean isCity) {
        super(id, x, y, radius, name, isCity);
        this.index = id;
        this.demandBySlot = this.ratings;
        this.delivered = new int[32];
        this.required = new int[32];
    }

    public final void setPopulation(int population) {
        this.population = population;
    }
}
