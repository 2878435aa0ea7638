package unnamed;

import java.util.Map;

/**
 * Host contract in which overlay and handler are optional, returning null unless overridden.
 */
public interface ViewHost
{


    default ComposeFunction getOverlay() {
        return null;
    }

    default Command getHandler() {
        return null;
    }

    Map getProperties();

    void reset();

    int getCount();
    Command getListener();
    int getIndex();
}
