/*
 * Fixed list of six stop kind identifiers, from strip to drone.
 */
package unnamed;

import java.util.List;

public abstract class StopTypes {
    public static final List transportStopKinds = Launcher.asList(new String[]{"strip", "regional", "city", "international", "heli", "drone"});
}
