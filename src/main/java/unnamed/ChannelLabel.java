package unnamed;

/** A company still in play as the heat map's legend names it: its slot and its name. */
public final class ChannelLabel {
    public final int id;
    public final String name;

    public ChannelLabel(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
