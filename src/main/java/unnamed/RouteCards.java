package unnamed;

/**
 * Kit pieces under the name the chat panel calls them by: inputField is the one-line text field
 * (ChatPanelsKt.showAlertDialog), same parameters in the same order.
 */
public final class RouteCards {
    private RouteCards() {
    }

    public static final void inputField(String value, String label, Command onValueChange, boolean isPassword, int keyboardType,
            Composer composer, int changed, int defaults) {
        ChatPanelsKt.showAlertDialog(value, label, onValueChange, isPassword, keyboardType, composer, changed, defaults);
    }
}
