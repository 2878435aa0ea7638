/*
 * Holds a named property map with a PackSprites owner that setOwner can replace; every entry
 * starts active, and the map is kept by reference.
 */
package unnamed;

import java.util.HashMap;

public final class ConfigEntry {
    public final String name;
    public PackSprites owner;
    public final HashMap properties;
    public boolean active;

    public ConfigEntry(String name, PackSprites owner, HashMap properties) {
        this.name = name;
        this.owner = owner;
        this.properties = properties;
        this.active = true;
    }

    public final void setOwner(PackSprites owner) {
        this.owner = owner;
    }
}
