package unnamed;

/**
 * Modifiers under the short name some panels call: J is the rectangle shape backgrounds take, p a
 * click target (AppUtils.focusableModifier: enabled, label, role, onClick; defaults bits leave
 * enabled, label and role at theirs), o one with its own interaction source and indication.
 */
public final class fh2 {
    public static final bm0 J = RectangleShape.INSTANCE::createOutline;

    private fh2() {
    }

    public static Modifier p(UiModifier modifier, boolean enabled, String label, Role role, ContentSlot3 onClick, int defaults) {
        Modifier base = modifier instanceof Modifier ? (Modifier) modifier : modifier.then(Identity.companion);
        return AppUtils.focusableModifier(base, enabled, label, role, onClick, defaults);
    }

    /**
     * A click target posting its presses to source and showing indication (none when null); bit 4
     * of defaults leaves enabled out (then true), bits 8 and 16 the label and role it has no
     * value for.
     */
    public static Modifier o(UiModifier modifier, SharedFlowHolder source, IndicationSource indication, boolean enabled,
            ContentSlot3 onClick, int defaults) {
        return modifier.then(new InteractionElement(source, indication, false, (defaults & 4) != 0 || enabled, null, null, onClick));
    }
}
