package unnamed;

/** The buy button of a company's card (DetailRowContent), %1$s the price. */
public final class ToggleStrings {
    private ToggleStrings() {
    }

    // buy_company_sure_for: the second tap, which buys.
    public static final TokenRef enabledLabel = new TokenRef(new StringResourceGroupA((byte) 11));
    // buy_for: the first tap, which asks for the second.
    public static final TokenRef disabledLabel = new TokenRef(new StringResourceGroupA((byte) 12));
}
