package unnamed;

/**
 * A pack row's remove button on the packs screen (kind 15): the first tap asks (the pack is kept
 * in pending, and the button turns into the confirming one), the second hands the pack to
 * onRemove.
 */
public final class MultiLambda implements ComposeFunction {
    public final PackData pack;
    public final Command onRemove;
    public final StateHolder pending;
    public final byte kind;

    public MultiLambda(PackData pack, Command onRemove, StateHolder pending, byte kind) {
        this.pack = pack;
        this.onRemove = onRemove;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean asked = this.pending.getValue() == this.pack;
        String label = ComposeUiUtils.resolveStringResource((NamedSetBase) TitleStrings.remove.getValue(), composer);
        AppUtils.label(label, asked, true, ToolIcon.Remove, null, (ContentSlot3) () -> {
            if (this.pending.getValue() == this.pack) {
                this.pending.setValue(null);
                this.onRemove.invoke(this.pack);
            } else {
                this.pending.setValue(this.pack);
            }
            return Unit.INSTANCE;
        }, composer, 0, 16);
        return Unit.INSTANCE;
    }
}
