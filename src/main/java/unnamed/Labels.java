package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class Labels {
    private Labels() {
    }

    // month_year: the month heading of the ledger.
    public static final TokenRef monthYearFormat = new TokenRef(new ComposeStringSource((byte) 14));
    // needs_company_password: a join the host turned away with code 6 (wrong company password).
    public static final TokenRef statusCode6 = new TokenRef(new ComposeStringSource((byte) 23));
    // message: the chat panel's input field label (the same string holder as ColorSpaces.gamma22).
    public static final LazyValue inputLabel = ColorSpaces.gamma22;
}
