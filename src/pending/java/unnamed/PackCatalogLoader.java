/*
 * Builds a PackCatalog from row companyIndex of PackLists.entries, turning each pair's first into
 * a PackType and second into a String for a PackEntry, in the row's order.
 */
package unnamed;

import java.util.ArrayList;

public final class PackCatalogLoader extends TaggedNode implements Command {
    public final int companyIndex;

    public PackCatalogLoader(int i, Continuation continuation) {
        super(1, continuation);
        this.companyIndex = i;
    }

    @Override // unnamed.Command
    public final Object invoke(Object obj) {
        // Each call makes a new loader bound to the given continuation and runs its body at once
        // with Unit.
        return new PackCatalogLoader(this.companyIndex, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.TaggedNode
    public final Object invokeSuspend(Object obj) {
        GroupUtils2.throwIfFailed(obj);
        CacheEntry shared = PackCatalog.shared;
        // A companyIndex outside the table's rows throws ArrayIndexOutOfBoundsException.
        Pair2[] pair2Arr = PackLists.entries[this.companyIndex];
        int length = pair2Arr.length;
        ArrayList arrayList = new ArrayList(length);
        int i = 0;
        while (i < length) {
            Pair2 pair = pair2Arr[i];
            i++;
            arrayList.add(new PackEntry((PackType) pair.first, (String) pair.second));
        }
        return new PackCatalog((PackEntry[]) arrayList.toArray(new PackEntry[0]));
    }
}
