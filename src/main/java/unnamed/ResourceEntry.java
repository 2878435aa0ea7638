/*
 * A KeyedResource whose constructor hands its string and set straight to the superclass.
 */
package unnamed;

import java.util.Set;

public class ResourceEntry extends KeyedResource {
    public ResourceEntry(String s, Set set) {
        super(s, set);
    }
}
