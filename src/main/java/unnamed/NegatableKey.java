package unnamed;

/**
 * A vehicle model as a vehicle card reads it (ModifierNode2.engine): its catalog name, its top
 * speed in km/h and its kind (Area.kind: a road vehicle's or a train's traction).
 */
public final class NegatableKey {
    public final String name;
    public final int maxSpeed;
    public final int type;
    public final Area area;

    public NegatableKey(CatalogEntry entry, Area area) {
        this.name = entry != null ? entry.name : "";
        this.maxSpeed = area.index;
        this.type = area.kind;
        this.area = area;
    }

    /** The vehicle's own name, or the model's while it has none. */
    public final String displayName(String name) {
        return name != null && !name.isEmpty() ? name : this.name;
    }
}
