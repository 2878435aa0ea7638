package unnamed;

/**
 * A tap on an industry in the industries overlay (SwitchingLambda2 case 4, kind 14): the map goes
 * to the industry's north-west cell and the overlay closes (MainStateHandler).
 */
public final class OptionClick implements ContentSlot3 {
    public final ComposeFunction onSelect;
    public final Anchor anchor;
    public final byte kind;

    public OptionClick(ComposeFunction onSelect, Anchor anchor, byte kind) {
        this.onSelect = onSelect;
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(Integer.valueOf(this.anchor.tileX), Integer.valueOf(this.anchor.tileY));
        return UnitValue.INSTANCE;
    }
}
