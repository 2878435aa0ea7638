package unnamed;

/**
 * LocalsUtil under the name the resource defaults call it by: a composition local read outside
 * every provider of it, reported by name.
 */
public abstract class LocalErrors {
    public static void notProvided(String name) {
        LocalsUtil.noLocalProvided(name);
    }
}
