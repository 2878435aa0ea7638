package unnamed;

/**
 * Modifiers under the short name some panels call: J is the rectangle shape backgrounds take, p a
 * click target (AppUtils.focusableModifier: enabled, label, role, onClick; defaults bits leave
 * enabled, label and role at theirs).
 */
public final class fh2 {
    public static final bm0 J = RectangleShape.INSTANCE::createOutline;

    private fh2() {
    }

    public static Modifier p(UiModifier modifier, boolean enabled, String label, Role role, ContentSlot3 onClick, int defaults) {
        Modifier base = modifier instanceof Modifier ? (Modifier) modifier : modifier.then(Identity.companion);
        return AppUtils.focusableModifier(base, enabled, label, role, onClick, defaults);
    }
}
