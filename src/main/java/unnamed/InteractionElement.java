/*
 * Describes a clickable modifier as an immutable element. create builds a GestureRecognizer from
 * its fields, and update copies the fields onto an existing recognizer instead of building a new
 * one. It releases a pending press before switching sources or disabling, and it reruns the
 * indication setup only when the source or indication changed. clickable is the entry point,
 * filling left-out arguments from a defaults bit mask. equals and hashCode cover every field, with
 * onClick compared by identity.
 */
package unnamed;

/**
 * Makes its layout clickable: a GestureRecognizer presses it from touches, pointers and the Enter,
 * centre and space keys, reports the press to the interaction source and calls onClick when the
 * press is released over it. Without an indication, useLocalIndication picks the indication
 * local's or none.
 */
public final class InteractionElement extends ModifierElement {
    public final SharedFlowHolder interactionSource;
    public final IndicationSource indication;
    public final boolean useLocalIndication;
    public final boolean enabled;
    public final String label;
    public final Role role;
    public final ContentSlot3 onClick;

    public InteractionElement(SharedFlowHolder interactionSource, IndicationSource indication, boolean useLocalIndication, boolean enabled,
            String label, Role role, ContentSlot3 onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    /**
     * modifier made clickable with the indication local's indication; bits of defaults set mean
     * the argument was left out: bit 0 enabled (then true), bit 1 label, bit 2 role (then null).
     */
    public static Modifier clickable(Modifier modifier, boolean enabled, String label, Role role, ContentSlot3 onClick, int defaults) {
        // A set bit 0 forces enabled to true. For example, defaults 5 gives enabled true, keeps
        // the given label and sets role to null. Source and indication are null, with
        // useLocalIndication true.
        return modifier.then(new InteractionElement(null, null, true, (defaults & 1) != 0 || enabled, (defaults & 2) != 0 ? null : label,
                (defaults & 4) != 0 ? null : role, onClick));
    }

    @Override
    public final BaseModifierNode create() {
        return new GestureRecognizer(this.interactionSource, this.indication, this.useLocalIndication, this.enabled, this.label, this.role,
                this.onClick);
    }

    @Override
    public final void update(BaseModifierNode node) {
        GestureRecognizer recognizer = (GestureRecognizer) node;
        // A null new source never counts as a change, so the recognizer keeps its old source in
        // that case.
        boolean sourceChanged = recognizer.eventHolder != this.interactionSource && this.interactionSource != null;
        boolean indicationChanged = recognizer.indicationSource != this.indication || recognizer.useLocalIndication != this.useLocalIndication;
        if (sourceChanged) {
            // A press reported to the old source ends there.
            recognizer.release();
            // Both fields take the new source; eventHolder is what sourceChanged compares against
            // on the next update.
            recognizer.executor = this.interactionSource;
            recognizer.eventHolder = this.interactionSource;
        }
        recognizer.indicationSource = this.indication;
        recognizer.useLocalIndication = this.useLocalIndication;
        if (indicationChanged) {
            recognizer.indicationFactory = this.indication;
        }
        // Going from enabled to disabled releases any press in progress before the enabled flags
        // are overwritten.
        if (recognizer.enabled && !this.enabled) {
            recognizer.release();
        }
        recognizer.enabled = this.enabled;
        recognizer.interactive = this.enabled;
        recognizer.label = this.label;
        recognizer.role = this.role;
        recognizer.onClick = this.onClick;
        // Only a new source or a new indication reruns the indication setup and initialization.
        // Changes to enabled, label, role or onClick are plain field writes.
        if (sourceChanged || indicationChanged) {
            recognizer.onIndicationChanged();
            recognizer.ensureInitialized();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractionElement)) {
            return false;
        }
        InteractionElement element = (InteractionElement) other;
        // onClick is compared by identity, not equality, so an equal but distinct lambda makes the
        // elements unequal.
        return CollectionUtils.areEqual(this.interactionSource, element.interactionSource) && CollectionUtils.areEqual(this.indication, element.indication)
                && this.useLocalIndication == element.useLocalIndication && this.enabled == element.enabled
                && CollectionUtils.areEqual(this.label, element.label) && CollectionUtils.areEqual(this.role, element.role)
                && this.onClick == element.onClick;
    }

    @Override
    public final int hashCode() {
        int hash = this.interactionSource != null ? this.interactionSource.hashCode() : 0;
        hash = hash * 31 + (this.indication != null ? this.indication.hashCode() : 0);
        hash = hash * 31 + Boolean.hashCode(this.useLocalIndication);
        hash = hash * 31 + Boolean.hashCode(this.enabled);
        hash = hash * 31 + (this.label != null ? this.label.hashCode() : 0);
        hash = hash * 31 + (this.role != null ? this.role.hashCode() : 0);
        // onClick is hashed without a null check, so hashing needs a non-null onClick.
        return hash * 31 + this.onClick.hashCode();
    }
}
