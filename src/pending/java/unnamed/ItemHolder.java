/*
 * Holds an item list together with a TokenRef built from a ComputeLambda of kind 18 bound to this
 * holder.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {

    public final ArrayList items;
    public final TokenRef itemsFlow;

    public ItemHolder(ArrayList items) {
        this.items = items;
        ComputeLambda retarget = new ComputeLambda(this, (byte) 18);
        this.itemsFlow = new TokenRef(retarget);
    }
}
