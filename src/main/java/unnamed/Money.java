package unnamed;

/**
 * An amount of money as the screens show it (UiKit.formatMoney), under the name the vehicle card
 * calls.
 */
public final class Money {
    private Money() {
    }

    public static String format(long amount, Composer composer) {
        return UiKit.formatMoney(amount, composer);
    }
}
