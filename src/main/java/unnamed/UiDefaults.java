package unnamed;

public final class UiDefaults {
    public static final UiDefaults INSTANCE = new UiDefaults();
    public static final Holder holder = new Holder();

    // Layout node setters and alignments of the emitted rows and boxes (see LocalKeys).
    public static final NodeProperty SET_MEASURE_POLICY = LocalKeys.SET_MEASURE_POLICY;
    public static final NodeProperty SET_LOCAL_MAP = LocalKeys.SET_LOCAL_MAP;
    public static final NodeProperty SET_KEY_HASH = LocalKeys.SET_KEY_HASH;
    public static final NodeProperty APPLY_KEY_HASH = LocalKeys.APPLY_KEY_HASH;
    public static final NodeProperty SET_MODIFIER = LocalKeys.SET_MODIFIER;
    public static final VerticalBias CENTER_VERTICALLY = LocalKeys.centerVertically;
    public static final Alignment TOP_START = LocalKeys.topStart;

    /**
     * A text field's colours: the text with and without focus, the border with and without focus,
     * the cursor, the label with and without focus.
     */
    public static final TextFieldColors textFieldColors(long focusedText, long unfocusedText, long focusedBorder,
            long unfocusedBorder, long cursor, long focusedLabel, long unfocusedLabel, Composer composer) {
        return new TextFieldColors(focusedText, unfocusedText, focusedBorder, unfocusedBorder, cursor, focusedLabel,
                unfocusedLabel);
    }
}
