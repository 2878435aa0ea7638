package unnamed;

public final class UiDefaults {
    public static final UiDefaults INSTANCE = new UiDefaults();
    /**
     * Shared spring settings, built once at class load with zero floats.
     */
    public static final SpringSettings zeroSpring = CollectionUtils.spring(0.0f, 0.0f, null, 7);
    public static final Holder holder = new Holder();
}
