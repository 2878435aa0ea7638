/*
 * Subclass of NamedSetBase whose only addition is a public constructor forwarding name and set.
 */
package unnamed;

import java.util.Set;

public class NamedSet extends NamedSetBase {
    public NamedSet(String name, Set valueSet) {
        super(name, valueSet);
    }
}
