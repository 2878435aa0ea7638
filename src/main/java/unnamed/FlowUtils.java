/*
 * Adds a callback element to the end of a modifier chain through then, optionally with an enabled
 * flag, and holds a shared atomic counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlowUtils {

    public static final AtomicInteger counter = new AtomicInteger(0);

    public static final Modifier withCallback(Modifier modifier, Command lambda) {
        return modifier.then(new CallbackModifier(lambda));
    }

    public static final Modifier withCallbackEnabled(Modifier modifier, boolean enabled, Command lambda) {
        return modifier.then(new EnabledCallback(lambda, enabled));
    }
}
