package unnamed;

import java.util.List;

/**
 * Lists the scenario files that come with the app, by file name.
 */
public interface ScenarioLister {
    List listPacks();
}
