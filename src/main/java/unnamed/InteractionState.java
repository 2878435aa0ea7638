/*
 * Groups the observable state of one interactive element: eight boolean flags and three integer
 * states, each created with a fixed starting value.
 */
package unnamed;

public final class InteractionState {
    public final ParcelableMutableState isActive;
    public final ParcelableMutableState isChecked;
    public final ParcelableMutableState isDragged;
    public final ParcelableMutableState isEnabled;
    public final ParcelableMutableState isFocused;
    public final ParcelableMutableState isHovered;
    public final ParcelableMutableState isPressed;
    public final ParcelableMutableState isSelected;
    public final IntState pressAnchor;
    public final IntState pressCount;
    public final IntState releaseCount;

    public InteractionState() {
        // Pressed, hovered, focused, dragged and selected start true; enabled, checked and active
        // start false.
        this.isPressed = StateFactory.mutableStateOf(Boolean.TRUE);
        this.isHovered = StateFactory.mutableStateOf(Boolean.TRUE);
        this.isFocused = StateFactory.mutableStateOf(Boolean.TRUE);
        this.isDragged = StateFactory.mutableStateOf(Boolean.TRUE);
        this.isEnabled = StateFactory.mutableStateOf(Boolean.FALSE);
        this.isSelected = StateFactory.mutableStateOf(Boolean.TRUE);
        // Fields are final, so these State objects are never replaced after construction.
        this.pressCount = new IntState(15);
        this.pressAnchor = new IntState(-1);
        this.isChecked = StateFactory.mutableStateOf(Boolean.FALSE);
        this.releaseCount = new IntState(-1);
        this.isActive = StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
