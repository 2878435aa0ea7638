/*
 * Applies a pending insertion. It executes the queued fixups into a separate insert table through
 * an open writer, then moves the inserted groups into the target list. The inputs come from fixed
 * slots of the anchor: the modifier at 0, the insert table at 1 and the fixup buffers at 2.
 */
package unnamed;

public final class RenderStep extends LayoutPass {

    public static final RenderStep DEFAULT = new RenderStep(0, 3, 1);

    @Override
    public final void render(
            PixelImage anchor,
            MeasureSpec result,
            IntList contentDependents,
            PlacementHolder position,
            ListSource moveAnimations
    ) {
        GroupTable insertTable = (GroupTable) anchor.get(1);
        ModelHolder modifier = (ModelHolder) anchor.get(0);
        DualBuffer fixupList = (DualBuffer) anchor.get(2);

        IntList dependentsList = insertTable.openWriter();

        try {
            // The post-animation placement pass is built only when move animations are supplied;
            // otherwise null is passed on.
            AnimationEndResult postAnimationPlacementPass = moveAnimations != null
                ? new AnimationEndResult(moveAnimations, contentDependents, (byte) 16)
                : null;
            // every queued fixup must have been realized before they are executed
            if (!fixupList.secondary.isEmpty()) {
                RuntimeErrors.fail("FixupList has pending fixup operations that were not realized. " +
                        "Were there mismatched insertNode() and endNodeInsert() calls?");
            }

            fixupList.primary.execute(result,
                    dependentsList, position, postAnimationPlacementPass);
        } catch (Throwable e) {
            // On any failure the writer is closed with false and the error is rethrown, so the
            // move below never runs on a half-written table.
            dependentsList.close(false);
            throw e;
        }
        dependentsList.close(true);

        // move the inserted groups into the target table
        contentDependents.beginInsert();
        // Groups are taken from the insert table starting at the modifier's index, and only after
        // the writer has been closed.
        contentDependents.moveFrom(insertTable, insertTable.indexOf(modifier));
        contentDependents.endInsert();
    }

    public RenderStep(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
