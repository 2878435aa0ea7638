package unnamed;

/**
 * The first commit's UiDefaults member that nothing reads and whose classes exist nowhere yet
 * (SpringSettings, CollectionUtils.spring). It stays here unchanged and moves back once they exist.
 */
public final class UiDefaultsRest {
    /**
     * Shared spring settings, built once at class load with zero floats.
     */
    public static final SpringSettings zeroSpring = CollectionUtils.spring(0.0f, 0.0f, null, 7);

    private UiDefaultsRest() {
    }
}
