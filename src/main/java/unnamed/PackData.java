package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A content pack as read from its files: manifest (id, version, names and descriptions by
 * language, author, licence, the packs it needs and the ones it turns off), its vehicles, houses,
 * industries and cargo, its sprites by name, the checksum of its files, and the manifest fields
 * that were read. The loader makes MenuEvents, the name most of the code knows a pack by; name and
 * key are the id again, requires is needs, and pairs, links and spriteSets are the vehicles, houses
 * and industries, for the code that reads them under those names.
 */
public class PackData {
    public final String id;
    public final String name;
    public final String key;
    public final int version;
    public final Map names;
    public final Map descriptions;
    public final String author;
    public final String licence;
    public final List needs;
    public final List requires;
    public final List disables;
    public final ArrayList vehicles;
    public final ArrayList houses;
    public final ArrayList industries;
    public final ArrayList pairs;
    public final ArrayList links;
    public final ArrayList spriteSets;
    public final LinkedHashMap sprites;
    public final long checksum;
    public final ArrayList cargo;
    public final ArrayList read;

    public PackData(String id, int version, Map names, Map descriptions, String author, String licence, List needs, List disables,
                    ArrayList vehicles, ArrayList houses, ArrayList industries, LinkedHashMap sprites, long checksum, ArrayList cargo,
                    ArrayList read) {
        this.id = id;
        this.name = id;
        this.key = id;
        this.version = version;
        this.names = names;
        this.descriptions = descriptions;
        this.author = author;
        this.licence = licence;
        this.needs = needs;
        this.requires = needs;
        this.disables = disables;
        this.vehicles = vehicles;
        this.houses = houses;
        this.industries = industries;
        this.pairs = vehicles;
        this.links = houses;
        this.spriteSets = industries;
        this.sprites = sprites;
        this.checksum = checksum;
        this.cargo = cargo;
        this.read = read;
    }

    /** What saves and hosts name this pack by. */
    public final PackRef ref() {
        return new PackRef(this.version, this.checksum, this.id);
    }

    public final PackRef getRef() {
        return ref();
    }

    public final PackRef getPackRef() {
        return ref();
    }

    /** The name in the given language, else the English one, else the id. */
    public final String localizedName(String language) {
        Object text = this.names.get(language);
        if (text == null) {
            text = this.names.get("en");
        }
        return text != null ? (String) text : this.id;
    }

    @Override
    public final String toString() {
        return "Pack(" + this.id + " " + this.version + ")";
    }

    /**
     * The pack's name in the given language (the new-game screen's pack switches), else its own
     * name.
     */
    public final String formatLabel(String language) {
        Object named = this.names != null ? this.names.get(language) : null;
        return named != null ? (String) named : this.name;
    }
}
