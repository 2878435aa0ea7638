/*
 * Value key for a composition stack frame, with equality and hash taken from the group key and the
 * optional group offset; toString prints sourceInfo as null.
 */
package unnamed;

public final class ComposeTraceKey {
    public final int groupKey;
    public final Integer groupOffset;

    /**
     * The ComposerUtil argument is not stored, so only the key and the offset take part in
     * equality.
     */
    public ComposeTraceKey(int n, final ComposerUtil composerUtil, final Integer groupOffset) {
        super();
        this.groupKey = n;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComposeTraceKey)) {
            return false;
        }
        final ComposeTraceKey composeTraceKey = (ComposeTraceKey)o;
        if (this.groupKey != composeTraceKey.groupKey) {
            return false;
        }
        if (!ComposeUtils3.objectsEqual(null, null)) {
            return false;
        }
        if (!ComposeUtils3.objectsEqual(this.groupOffset, composeTraceKey.groupOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: groupKey 5 and offset 3 give (5*31+0)*31 = 4805, plus 3 = 4808; a null
        // offset adds 0.
        final int hash = (Integer.hashCode(this.groupKey) * 31 + 0) * 31;
        final Integer groupOffset = this.groupOffset;
        return hash + (groupOffset != null ? groupOffset.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
