/*
 * Holds the arguments of one SettingsComponentsKt.SettingsSection call, so that the call can be
 * replayed later as a two-argument function that takes a Composer.
 */
package unnamed;

public final class ComposableCall implements pa0 {
    public final String title;
    public final ContentSlot3 style;
    public final Modifier modifier;
    public final boolean enabled;
    public final RestartableLambda callback;
    public final int changedBits;
    public final byte flags;

    public ComposableCall(String title, ContentSlot3 style, Modifier modifier, boolean enabled, RestartableLambda callback, int changedBits, int flags) {
        this.title = title;
        this.style = style;
        this.modifier = modifier;
        this.enabled = enabled;
        this.callback = callback;
        this.changedBits = changedBits;
        // Only the low eight bits of flags survive the narrowing to byte.
        this.flags = (byte) flags;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored mask before k90.T is applied. The incoming Integer is only
        // null-checked and never read.
        int changed = k90.T(this.changedBits | 1);
        SettingsComponentsKt.SettingsSection(this.title, this.style, this.modifier, this.enabled, this.callback, composer, changed, this.flags);
        return b42.a;
    }
}
