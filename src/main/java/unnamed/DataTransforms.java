package unnamed;

import java.util.List;

/**
 * The string-array reader under the name the city sections call it by; see
 * StringResources.stringArrayResource.
 */
public final class DataTransforms {
    private DataTransforms() {
    }

    public static List stringArray(NamedSetHolder resource, Composer composer) {
        return StringResources.stringArrayResource(resource, composer);
    }
}
