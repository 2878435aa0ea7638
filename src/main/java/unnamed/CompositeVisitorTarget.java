/*
 * Runs a fixed array of edit commands as one command, applying each child to the same buffer in
 * array order.
 */
package unnamed;

public final class CompositeVisitorTarget
implements EditCommand {
    public final EditCommand[] children;

    public CompositeVisitorTarget(EditCommand[] children) {
        this.children = children;
    }

    @Override
    public final void applyTo(EditBuffer buffer) {
        EditCommand[] editCommandArray = this.children;
        int n = editCommandArray.length;
        int n2 = 0;
        while (n2 < n) {
            EditCommand child = editCommandArray[n2];
            // Children run one after another on the shared buffer, so each later child sees the
            // edits made by the earlier ones.
            child.applyTo(buffer);
            ++n2;
        }
    }
}
