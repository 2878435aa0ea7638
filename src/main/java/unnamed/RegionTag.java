package unnamed;

/**
 * Region of the resource environment's locale ("FR", "CA" ...; empty when the locale names none).
 */
public final class RegionTag {
    public final String name;

    public RegionTag(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RegionTag && name.equals(((RegionTag) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
