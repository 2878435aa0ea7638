package unnamed;

/**
 * The empty modifier under the short name some panels start their chains from (fv0.a).
 */
public final class fv0 {
    public static final Identity a = Identity.INSTANCE;

    private fv0() {
    }
}
