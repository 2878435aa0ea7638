package unnamed;

/**
 * The scenario editor's goal form (TownPanelContent) as typed so far: the goal kind (Objectives'
 * kinds 0 to 4), its town, second town and industry (indices into the world's towns and
 * industries, -1 for none, as the objectives keep them), the cargo for an industry goal, and the
 * amount and year as typed.
 */
public final class TownState {
    public final IntState kindIndex = new IntState(0);
    public final IntState primaryIndex = new IntState(-1);
    public final IntState secondaryIndex = new IntState(-1);
    public final IntState anchorIndex = new IntState(-1);
    public final IntState optionIndex = new IntState(0);
    public final StateHolder valueText = StateFactory.mutableStateOf("");
    public final StateHolder countText = StateFactory.mutableStateOf("");

    /**
     * What was picked on the board for a kind of the form: a town (or second town) or an
     * industry, by index.
     */
    public final void take(PanelKind kind, int index) {
        switch (kind) {
            case Town:
                this.primaryIndex.setIntValue(index);
                break;
            case Town2:
                this.secondaryIndex.setIntValue(index);
                break;
            default:
                this.anchorIndex.setIntValue(index);
                break;
        }
    }

    /** The form after a goal was added: the same kind and year, nothing else. */
    public final void clear() {
        this.primaryIndex.setIntValue(-1);
        this.secondaryIndex.setIntValue(-1);
        this.anchorIndex.setIntValue(-1);
        this.optionIndex.setIntValue(0);
        this.valueText.setValue("");
    }
}
