package unnamed;

import java.util.Set;

/**
 * Adds nothing; passes the name and set straight to NamedSetBase.
 */
public final class NamedSetWrapper extends NamedSetBase {
    public NamedSetWrapper(String str, Set set) {
        super(str, set);
    }
}
