/*
 * Holds a string key with value semantics, so two instances are equal and hash alike exactly when
 * their key strings are equal.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The key is dereferenced directly, so a null key makes equals and hashCode throw.
        return obj instanceof OpaqueKey && this.key.equals(((OpaqueKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return LanguageQualifier.concat("OpaqueKey(key=", this.key, ")");
    }
}
