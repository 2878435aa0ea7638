package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class DateStrings {
    private DateStrings() {
    }

    // month_year: a month of the ledger by year and month.
    public static final TokenRef MONTH_YEAR_FORMAT = new TokenRef(new ComposeStringSource((byte) 14));
}
