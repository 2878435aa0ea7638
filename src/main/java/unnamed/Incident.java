package unnamed;

/**
 * A vehicle caught in a crash: kind 0 a train, 1 a road vehicle, 2 an aircraft; its id in its
 * fleet's list, the owning company and its model.
 */
public final class Incident {
    public final int kind;
    public final int id;
    public final int owner;
    public final int model;

    public Incident(int kind, int id, int owner, int model) {
        this.kind = kind;
        this.id = id;
        this.owner = owner;
        this.model = model;
    }
}
