package unnamed;

/**
 * String entries under the names the screens read them by: the key hints' gamepad buttons (the four
 * pad directions share pad_dpad; pad_start, pad_select) and the empty save list (no_saves).
 */
public final class DayStrings {
    // The stop page when no vehicle calls at the stop (StopDetailsContent).
    public static final TokenRef noEntries = new TokenRef(new StringResourceProvider2((byte) 12));

    private DayStrings() {
    }

    public static final TokenRef PAD_ARROW = new TokenRef(new StringResourceSource2((byte) 16));
    public static final TokenRef PAD_START = new TokenRef(new StringResourceSource2((byte) 22));
    public static final TokenRef PAD_SELECT = new TokenRef(new StringResourceSource2((byte) 20));
    // The gamepad's two sticks, under the key hints' last two rows (KeyHintsKt.KeyHintList).
    public static final TokenRef SECTION_DETAIL_A = new TokenRef(new StringResourceSource2((byte) 17));
    public static final TokenRef SECTION_DETAIL_B = new TokenRef(new StringResourceSource2((byte) 19));
    public static final TokenRef noSavesText = new TokenRef(new StringResourceFactory2((byte) 27));
    // no_scenarios: the scenarios list when it holds none.
    public static final TokenRef emptyListMessage = new TokenRef(new StringResourceFactory2((byte) 28));
    // The news panel's paper title by the month's era (PanelContent kind 1): paper_gazette before
    // 1900, paper_star to 1969, paper_feed after; each takes the largest town's name.
    public static final TokenRef earlyEraFormat = new TokenRef(new StringResourceSource2((byte) 24));
    public static final TokenRef midEraFormat = new TokenRef(new StringResourceSource2((byte) 25));
    public static final TokenRef modernEraFormat = new TokenRef(new StringResourceSource2((byte) 23));
}
