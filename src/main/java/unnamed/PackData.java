package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A content pack as read from its files: manifest (id, version, names and descriptions by
 * language, author, licence, the packs it needs and the ones it turns off), its vehicles, houses,
 * industries and cargo, its sprites by name, the checksum of its files, and the manifest fields
 * that were read.
 */
public final class PackData {
    public final String id;
    public final int version;
    public final Map names;
    public final Map descriptions;
    public final String author;
    public final String licence;
    public final List needs;
    public final List disables;
    public final List vehicles;
    public final List houses;
    public final List industries;
    public final LinkedHashMap sprites;
    public final long checksum;
    public final List cargo;
    public final List read;

    public PackData(String id, int version, Map names, Map descriptions, String author, String licence, List needs, List disables,
                    List vehicles, List houses, List industries, LinkedHashMap sprites, long checksum, List cargo, List read) {
        this.id = id;
        this.version = version;
        this.names = names;
        this.descriptions = descriptions;
        this.author = author;
        this.licence = licence;
        this.needs = needs;
        this.disables = disables;
        this.vehicles = vehicles;
        this.houses = houses;
        this.industries = industries;
        this.sprites = sprites;
        this.checksum = checksum;
        this.cargo = cargo;
        this.read = read;
    }

    /** What saves and hosts name this pack by. */
    public final PackRef ref() {
        return new PackRef(this.version, this.checksum, this.id);
    }

    /** The name in the given language, else the English one, else the id. */
    public final String localizedName(String language) {
        Object name = this.names.get(language);
        if (name == null) {
            name = this.names.get("en");
        }
        return name != null ? (String) name : this.id;
    }

    @Override
    public final String toString() {
        return "Pack(" + this.id + " " + this.version + ")";
    }
}
