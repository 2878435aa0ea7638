package unnamed;

/**
 * A kind of house of the pack set (Callbacks.penalties), at its index: a save names the houses on
 * its map by name, and the building layer holds each house's index plus one. code is the sprite
 * the house is drawn with.
 */
public final class Penalty {
    public final int index;
    public final String name;
    public final String code;
    public final PackLink house;

    public Penalty(int index, String name, PackLink house) {
        this.index = index;
        this.name = name;
        this.house = house;
        this.code = house.sprite != null ? house.sprite : name;
    }
}
