package unnamed;

/**
 * A save's delete in the load list (ComposeSlot, kind 23): kind 14, the first tap, marks the save
 * as the one pending deletion; kind 18, the confirm, deletes it by its base name and clears the
 * mark.
 */
public final class ComposeSlotAction implements ContentSlot3 {
    public final Command onDelete;
    public final Scope2 save;
    public final StateHolder pending;
    public final byte kind;

    public ComposeSlotAction(Command onDelete, Scope2 save, StateHolder pending, byte kind) {
        this.onDelete = onDelete;
        this.save = save;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 18) {
            this.onDelete.invoke(this.save.baseName);
            this.pending.setValue(null);
        } else {
            this.pending.setValue(this.save.baseName);
        }
        return UnitValue.INSTANCE;
    }
}
