/*
 * Makes a NamedSet usable as lt1, passing its string and set unchanged to NamedSet.
 */
package unnamed;

import java.util.Set;

public final class NamedSetHolder extends NamedSet implements lt1 {
    public NamedSetHolder(String 식별자, Set ints) {
        super(식별자, ints);
    }
}
