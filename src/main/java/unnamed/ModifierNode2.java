package unnamed;

import java.util.ArrayList;

/**
 * The content set of a world (Callbacks, merged from its packs) under the name the world state and
 * the screens hold it by, with its lists under the names they read them by.
 */
public abstract class ModifierNode2 {
    /** The content set of the base pack alone, built on first use. */
    public static final TokenRef defaultLazy = Callbacks.DEFAULT;
    public static final TokenRef lazyValue = Callbacks.DEFAULT;

    /** The industry types (SeasonInfo) by index; Callbacks fills it as industryTypes. */
    public final ArrayList seasons = new ArrayList();
    public final ArrayList anchorTypes = this.seasons;
    /** What the set was built from (PackRef), base pack first; Callbacks fills it as packs. */
    public final ArrayList packRefs = new ArrayList();

    /** The vehicle model at a catalog index as the vehicle card reads it (null for none). */
    public final NegatableKey engine(int id) {
        Callbacks set = (Callbacks) this;
        Area area = set.resolveArea(id);
        return area == null ? null : new NegatableKey((CatalogEntry) set.catalog.get(id), area);
    }
}
