package unnamed;

import java.util.Set;

/**
 * Adds nothing; passes the name and set straight to NamedStringSet.
 */
public final class NamedSetWrapper extends NamedStringSet {
    public NamedSetWrapper(String str, Set set) {
        super(str, set);
    }
}
