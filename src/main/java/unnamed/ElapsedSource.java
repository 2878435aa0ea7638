/*
 * A serializable TimedSource whose elapsed call throws NullPointerException instead of returning.
 */
package unnamed;

import java.io.Serializable;

public final class ElapsedSource
extends TimedSource
implements Serializable {
    @Override
    public final long elapsed() {
        throw null;
    }
}
