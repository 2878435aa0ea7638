package unnamed;

public final class InteractionState {
    public final ListState isActive;
    public final ListState isChecked;
    public final ListState isDragged;
    public final ListState isEnabled;
    public final ListState isFocused;
    public final ListState isHovered;
    public final ListState isPressed;
    public final ListState isSelected;
    public final SyncToken mutex;
    public final IntState pressAnchor;
    public final IntState pressCount;
    public final IntState releaseCount;

    /**
     * Pressed, hovered, focused, dragged and selected start true; enabled, checked and active
     * start false.
     */
    public InteractionState() {
        SyncToken token = new SyncToken((byte) 2);
        Boolean TRUE = Boolean.TRUE;
        this.mutex = token;
        this.isPressed = AppHelpers.createStateHolder(TRUE);
        this.isHovered = AppHelpers.createStateHolder(TRUE);
        this.isFocused = AppHelpers.createStateHolder(TRUE);
        this.isDragged = AppHelpers.createStateHolder(TRUE);
        Boolean FALSE = Boolean.FALSE;
        this.isEnabled = AppHelpers.createStateHolder(FALSE);
        this.isSelected = AppHelpers.createStateHolder(TRUE);
        this.pressCount = new IntState(15);
        // pressAnchor and releaseCount start at -1; pressCount starts at 15.
        this.pressAnchor = new IntState(-1);
        this.isChecked = AppHelpers.createStateHolder(FALSE);
        this.releaseCount = new IntState(-1);
        this.isActive = AppHelpers.createStateHolder(FALSE);
    }
}
