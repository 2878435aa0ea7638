package unnamed;

/**
 * The board's pending action for the selected place or item: the label its button shows, what
 * choosing it does and what dismissing it does. Localizer.ShowPlaceContent makes one while a
 * panel kind is chosen.
 */
public final class ActionItem {
    public String label;
    public la0 onSelect;
    public aa0 onDismiss;
}
