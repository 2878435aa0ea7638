package unnamed;

/**
 * The creation-extras key of the application, for models that need the application context.
 */
public final class ApplicationKeys {
    public static final Object applicationKey = new Object();

    private ApplicationKeys() {
    }
}
