package unnamed;

import java.util.LinkedHashMap;

/**
 * What a view-model factory is handed along with the type when it makes a model: the application,
 * the owners and the default arguments, each under its key (Launcher's keys, ApplicationKeys). The
 * keys are plain objects, so a value is found only by the very key it was put under.
 */
public abstract class CreationExtras {
    public final LinkedHashMap a = new LinkedHashMap();
}
