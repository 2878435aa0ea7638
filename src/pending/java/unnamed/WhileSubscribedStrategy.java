/*
 * Field-less value type: all instances are equal and share one constant hash.
 */
package unnamed;

public final class WhileSubscribedStrategy {

    @Override
    public boolean equals(Object other) {
        if (other instanceof WhileSubscribedStrategy) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = Long.hashCode(0L) * 31;
        // Long.hashCode(0L) is 0 and Long.hashCode(Long.MAX_VALUE) is Integer.MIN_VALUE, so every
        // instance hashes to Integer.MIN_VALUE.
        return Long.hashCode(Long.MAX_VALUE) + hashCode;
    }

    @Override
    public String toString() {
        return "SharingStarted.WhileSubscribed("
                + CollectionHelpers.joinToString(ListSupport.build(new ItemBuffer(2)), null, null, null, null, 63) + ")";
    }
}
