/*
 * Immutable map place holding coordinates, owner, name, population and id, with field-by-field
 * equality, hashing and a readable toString.
 */
package unnamed;

public final class MapPlace {

    public final float x;
    public final float y;
    public final int owner;
    public final String name;
    public final int population;
    public final int id;

    /**
     * defaultsMask bits override the passed arguments: 4 sets owner to -1, 8 sets name to "", 0x10
     * sets population to 0; e.g. mask 12 resets owner and name but keeps population.
     */
    public MapPlace(float x, float y, int owner, String name, int population, int id, int defaultsMask) {
        this.x = x;
        this.y = y;
        if ((defaultsMask & 4) != 0) {
            owner = -1;
        }
        if ((defaultsMask & 8) != 0) {
            name = "";
        }
        if ((defaultsMask & 0x10) != 0) {
            population = 0;
        }
        // Throws NullPointerException if name is still null here, so a null name only gets through
        // when bit 8 is set.
        name.getClass();
        this.owner = owner;
        this.name = name;
        this.population = population;
        this.id = id;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MapPlace) {
                MapPlace placeInfo = (MapPlace)other;
                // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f.
                if (Float.compare(this.x, placeInfo.x) == 0 && Float.compare(this.y, placeInfo.y) == 0 && this.owner == placeInfo.owner
                        && this.name.equals(placeInfo.name) && this.population == placeInfo.population && this.id == placeInfo.id) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int x = Float.hashCode(this.x) * 31;
        int y = HashUtils.combineFloat(this.y, x, 31);
        int owner = HashUtils.combineInt(this.owner, y, 31);
        int name = HashUtils.combine(owner, 31, this.name);
        int population = HashUtils.combineInt(this.population, name, 31);
        // The id's hash is added to the chained hash of the other fields with no further multiply.
        int id = Integer.hashCode(this.id);
        return id + population;
    }

    public final String toString() {
        StringBuilder builder = HashUtils.startDescription("MapPlace(x=", this.x, ", y=", this.y, ", owner=");
        builder.append(this.owner);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", population=");
        builder.append(this.population);
        builder.append(", id=");
        builder.append(this.id);
        return builder.append(")").toString();
    }
}
