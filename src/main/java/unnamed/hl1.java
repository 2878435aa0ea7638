package unnamed;

/**
 * Plural holder of the tables under its short name: a field's name is its place in the plurals' key
 * order (buildings_count a .. years_n s, as ResourceProvider's cases 2..20). Only the entries read
 * are listed.
 */
public final class hl1 {
    private hl1() {
    }

    public static final TokenRef p = new TokenRef(() -> plural((byte) 17)); // wait_days_n

    private static el1 plural(byte index) {
        PluralResource resource = (PluralResource) new ResourceProvider(index).invoke();
        return new el1(resource.key, resource.name, resource.items);
    }
}
