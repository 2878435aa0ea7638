/*
 * Collects content lambdas in a list and replays them in insertion order inside one restartable
 * composition group. A restart reruns the group with the same colors.
 */
package unnamed;

public final class ContentGroup {
    public final IntArrayHistory children = new IntArrayHistory();

    public static void addContent(ContentGroup group, ComposeFunction content, RestartableLambda lambda, ContentSlot3 slot, int i) {
        // Bit 8 of the flags drops the given lambda, and null is used as the key.
        RestartableLambda key = (i & 8) != 0 ? null : lambda;
        IntArrayHistory intArrayHistory = group.children;
        ContentItemLambda item = new ContentItemLambda(content, group, key, slot);
        intArrayHistory.add(new RestartableLambda(-1789283891, true, item));
    }

    public final void Content(final ContextMenuColors animationScope, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-798501095);
        // low bits record whether the colours (4/2) and this group (32/16) changed
        int dirty = ($composer.changed(animationScope) ? 4 : 2) | $changed | ($composer.changed(this) ? 32 : 16);
        int index = 0;
        // Example: with unchanged colors and group and $changed 0, dirty is 2|16 = 18, so the
        // composer may skip. Otherwise each child gets only the colors' change bits.
        if ($composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            IntArrayHistory intArrayHistory = children;
            int size = intArrayHistory.size();
            for (; index < size; index++) {
                ((ThreeArgFunction) intArrayHistory.get(index)).invoke(animationScope, $composer, dirty & 14);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope can rerun this group with the same colors and the original $changed.
            endRestartGroup.block = new ValueFactory3(this, animationScope, $changed, (byte) 15);
        }
    }
}
