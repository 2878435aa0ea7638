/*
 * Persistent chain of elements: each node holds one entry plus a prefix, which is either another
 * chain node or a single element. n searches from the newest entry back to the oldest, w builds a
 * copy without a key while sharing the untouched part, and r folds from oldest to newest. equals
 * compares node counts and then membership, and hashCode sums the element hashes.
 */
package unnamed;

import java.io.Serializable;

public final class PersistentChainMap implements y00, Serializable {
    public final y00 prefix;
    public final w00 entry;

    public PersistentChainMap(w00 entry, y00 prefix) {
        this.prefix = prefix;
        this.entry = entry;
    }

    @Override // unnamed.y00
    public final y00 w(x00 key) {
        // Throws NullPointerException for a null key.
        key.getClass();
        w00 entry = this.entry;
        w00 found = entry.n(key);
        y00 prefix = this.prefix;
        // The key sits on this node's entry, so dropping it leaves just the prefix.
        if (found != null) {
            return prefix;
        }
        y00 remaining = prefix.w(key);
        // An unchanged prefix means the key was absent, so this node is reused; a prefix reduced
        // to oa0.f leaves only the entry; otherwise a new node wraps the shortened prefix.
        return remaining == prefix ? this : remaining == oa0.f ? entry : new PersistentChainMap(entry, remaining);
    }

    @Override // unnamed.y00
    public final y00 k(y00 context) {
        context.getClass();
        // Combining with oa0.f returns this node; otherwise context is folded into this with the
        // v00 operation.
        return context == oa0.f ? this : (y00) context.r(new v00((byte) 0), this);
    }

    @Override // unnamed.y00
    public final w00 n(x00 key) {
        key.getClass();
        PersistentChainMap current = this;
        // The loop walks from the newest entry to the oldest, so an entry nearer this node wins;
        // the final non-chain prefix answers the lookup itself.
        while (true) {
            w00 found = current.entry.n(key);
            if (found != null) {
                return found;
            }
            y00 prefix = current.prefix;
            if (!(prefix instanceof PersistentChainMap)) {
                return prefix.n(key);
            }
            current = (PersistentChainMap) prefix;
        }
    }

    @Override // unnamed.y00
    public final Object r(ComposeFunction operation, Object initial) {
        // The prefix is folded first and this entry is applied last, so elements are visited from
        // oldest to newest.
        return operation.invoke(this.prefix.r(operation, initial), this.entry);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PersistentChainMap)) {
                return false;
            }
            PersistentChainMap other = (PersistentChainMap) obj;
            // a chain always holds at least two elements
            int otherSize = 2;
            PersistentChainMap node = other;
            // Each further chain prefix adds one; a chain whose prefix is a chain ending in a
            // single element counts 3.
            while (true) {
                y00 next = node.prefix;
                node = next instanceof PersistentChainMap ? (PersistentChainMap) next : null;
                if (node == null) {
                    break;
                }
                otherSize++;
            }
            int size = 2;
            node = this;
            while (true) {
                y00 next = node.prefix;
                node = next instanceof PersistentChainMap ? (PersistentChainMap) next : null;
                if (node == null) {
                    break;
                }
                size++;
            }
            // Chains of different lengths cannot hold the same elements.
            if (otherSize != size) {
                return false;
            }
            // every element of this chain has to be found in the other one
            PersistentChainMap current = this;
            while (true) {
                w00 element = current.entry;
                if (!gr0.e(other.n(element.getKey()), element)) {
                    return false;
                }
                y00 next = current.prefix;
                if (!(next instanceof PersistentChainMap)) {
                    w00 last = (w00) next;
                    // The innermost prefix is a single element, so it is the last one checked.
                    return gr0.e(other.n(last.getKey()), last);
                }
                current = (PersistentChainMap) next;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The entry and prefix hashes are added, so the total does not depend on element order,
        // which matches the membership-based equals.
        return this.entry.hashCode() + this.prefix.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the text by folding the elements with the x4 operation and then wraps it in
        // brackets.
        return "[" + ((String) r(new x4((byte) 9), "")) + "]";
    }
}
