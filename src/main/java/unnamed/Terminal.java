package unnamed;

/**
 * A road terminal (bus or truck stop) owned by a company slot.
 */
public final class Terminal {
    public final int id;
    public final int owner;
    public final int cell;
    public final boolean bus;
    public boolean open;
    public boolean busy;

    public Terminal(int id, int owner, int cell, boolean bus) {
        this.id = id;
        this.owner = owner;
        this.cell = cell;
        this.bus = bus;
        this.open = true;
        this.busy = false;
    }
}
