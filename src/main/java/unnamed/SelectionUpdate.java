/*
 * Keeps the nine arguments of one renderSelectionScreen call, so the composer can draw that screen
 * again. invoke hands them back in declared order, with the composer it gets.
 */
package unnamed;

import java.util.List;

/**
 * Restart block of GameScreensKt.renderSelectionScreen: replays it with the first call's arguments.
 * kind only tells which exit made it.
 */
public final class SelectionUpdate implements ComposeFunction {
    public final List items;
    public final String currentName;
    public final ContentSlot3 onCreate;
    public final ContentSlot3 onImport;
    public final ContentSlot3 onExport;
    public final Channel onDelete;
    public final Channel onRename;
    public final Channel onOpen;
    public final ContentSlot3 onClose;
    public final int changed;
    public final byte kind;

    public SelectionUpdate(List items, String currentName, ContentSlot3 onCreate, ContentSlot3 onImport, ContentSlot3 onExport,
            Channel onDelete, Channel onRename, Channel onOpen, ContentSlot3 onClose, int changed, byte kind) {
        this.items = items;
        this.currentName = currentName;
        this.onCreate = onCreate;
        this.onImport = onImport;
        this.onExport = onExport;
        this.onDelete = onDelete;
        this.onRename = onRename;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The changed bits saved at creation, with bit 0 set and passed through
        // ComposerUtil.updateChangedFlags, replace the changedArg given to invoke. The three
        // Channel callbacks share a type, as do the four ContentSlot3 ones, so a swap within
        // either group would still compile.
        GameScreensKt.renderSelectionScreen(this.items, this.currentName, this.onCreate, this.onImport, this.onExport,
                this.onDelete, this.onRename, this.onOpen, this.onClose, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
