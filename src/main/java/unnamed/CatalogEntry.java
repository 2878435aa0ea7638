package unnamed;

/**
 * One vehicle model of the content set: kind (0 engine, 1 wagon, 2 truck, 3 bus, 4 ship), base
 * price, weight in tonnes, top speed, the cargo units it carries and of which cargo kind (-1 for
 * none), and the years it is sold in.
 */
public final class CatalogEntry {
    public final String id;
    public final String name;
    public final int kind;
    public final long price;
    public final int weight;
    public final int speed;
    public final int capacity;
    public final int cargo;
    public final int firstYear;
    public final int lastYear;

    public CatalogEntry(String id, String name, int kind, long price, int weight, int speed, int capacity, int cargo, int firstYear, int lastYear) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.price = price;
        this.weight = weight;
        this.speed = speed;
        this.capacity = capacity;
        this.cargo = cargo;
        this.firstYear = firstYear;
        this.lastYear = lastYear;
    }

    /** On sale in year. */
    public final boolean availableIn(int year) {
        return year >= this.firstYear && year < this.lastYear;
    }
}
