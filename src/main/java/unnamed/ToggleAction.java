package unnamed;

/**
 * The buy button of another company's card in the companies overlay (DetailRowContent): the first
 * tap asks for a second (confirming shows the price again); the second sends the purchase for the
 * local company (selected) and closes the overlay. What it costs, a failing company's value or a
 * healthy rival's half as much again (toggleActive), is settled by the world (Objectives.handle).
 */
public final class ToggleAction implements ContentSlot3 {
    public final Command onToggle;
    public final int selected;
    public final ActionState entry;
    public final ContentSlot3 onToggleDone;
    public final StateHolder confirming;

    public ToggleAction(boolean toggleActive, Command onToggle, int selected, ActionState entry, ContentSlot3 onToggleDone,
            StateHolder confirming) {
        this.onToggle = onToggle;
        this.selected = selected;
        this.entry = entry;
        this.onToggleDone = onToggleDone;
        this.confirming = confirming;
    }

    @Override
    public final Object invoke() {
        if (!((Boolean) this.confirming.getValue()).booleanValue()) {
            this.confirming.setValue(Boolean.TRUE);
        } else {
            this.confirming.setValue(Boolean.FALSE);
            this.onToggle.invoke(new AttackAction(this.selected, this.entry.id));
            this.onToggleDone.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
