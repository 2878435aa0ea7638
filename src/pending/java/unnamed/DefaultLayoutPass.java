/*
 * A LayoutPass whose reset moves a SlotEditor back to the start of its groups; DEFAULT is the
 * shared instance built with 0, 0 and 3.
 */
package unnamed;

public final class DefaultLayoutPass extends LayoutPass {

    public static final DefaultLayoutPass DEFAULT;

    public DefaultLayoutPass(int first, int second, int third) {
        super(first, second, third);
    }

    static {
        DefaultLayoutPass instance = new DefaultLayoutPass(0, 0, 3);
        DEFAULT = instance;
    }

    @Override
    public final void reset(NodeApplier applier, OperationContext context, SlotEditor editor,
        PlacementHolder placement, ListSource source) {
        // Reset is refused while inserts are pending, and Require.check reports the message.
        if (editor.insertCount != 0) {
            String message = "Cannot reset when inserting";
            Require.check(message);
        }
        editor.clearState();
        editor.groupStart = 0;
        // groupEnd becomes the total size minus startIndex; a total of 40 with startIndex 4 gives
        // 36.
        editor.groupEnd = editor.totalSize() - editor.startIndex;
        editor.currentSlot = 0;
        editor.currentSlotEnd = 0;
        editor.nodeCount = 0;
    }
}
