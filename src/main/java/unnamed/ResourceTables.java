package unnamed;

/**
 * The base pack's lazy holder under the name the new-game screen reads it by before it asks
 * PackLoader.defaultPack for the pack.
 */
public final class ResourceTables {
    public static final LazyValue current = PackLoader.basePackHolder;

    private ResourceTables() {
    }
}
