/*
 * Members of UiComponents that nothing reads, moved here unchanged so the kit can build: the key
 * code set over xd0 and y12, which exist nowhere. It moves back once they exist and something
 * reads it.
 */
package unnamed;

import java.util.Set;

public abstract class UiComponentsRest extends UiComponents {
    /**
     * Six xd0 values are built once, when the class loads, and handed to y12.i0.
     */
    public static final Set keyCodes = y12.i0(new xd0[]{new xd0(5), new xd0(6), new xd0(3), new xd0(4), new xd0(1), new xd0(2)});
}
