/*
 * Exposes the shared ResourceDefaultsImpl instance as the interface's DEFAULT constant.
 */
package unnamed;

public interface ResourceDefaults {
    public static final ResourceDefaultsImpl DEFAULT = ResourceDefaultsImpl.INSTANCE;
}
