package unnamed;

/**
 * The gamepad as the key input sees it (KeyKindSelector): whether one is in use, set by its first
 * button or stick event; the key hints then name its buttons (KeyHintsKt.KeyHintList).
 */
public final class PadInput {
    private PadInput() {
    }

    public static final StateHolder active = StateFactory.mutableStateOf(Boolean.FALSE);

    public static void onPadActivity() {
        if (!(Boolean) active.getValue()) {
            active.setValue(Boolean.TRUE);
        }
    }
}
