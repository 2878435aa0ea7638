package unnamed;

import java.util.List;

/**
 * The string-array reader and the state producer under the names the city sections call them by;
 * see StringResources.stringArrayResource and StateFactory.produceState.
 */
public final class DataTransforms {
    private DataTransforms() {
    }

    public static List stringArray(NamedSetHolder resource, Composer composer) {
        return StringResources.stringArrayResource(resource, composer);
    }

    /**
     * A state that producer sets, starting at initialValue; the producer runs once per call site
     * (keyed by nothing that changes), as the title screen's background image producer needs.
     */
    public static ParcelableMutableState produceState(ComposeFunction producer, Composer composer, Object initialValue) {
        return StateFactory.produceState(initialValue, UnitValue.INSTANCE, producer, composer, 0);
    }
}
