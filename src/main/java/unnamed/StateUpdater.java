package unnamed;

/**
 * The goal form's fields as typed (TownPanelContent): mode 0 the year, mode 1 the cargo, any other
 * the amount.
 */
public final class StateUpdater implements ComposableLambda0 {
    public final byte mode;
    public final TownState form;

    public StateUpdater(TownState form, byte mode) {
        this.mode = mode;
        this.form = form;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 sanitizes the text with 4 into countText. Mode 1 expects an Integer for
        // optionIndex. Any other mode sanitizes with 13 into valueText.
        switch (this.mode) {
            case 0:
                String sanitized = digits((String) obj, 4);
                this.form.countText.setValue(sanitized);
                break;
            case 1:
                int intValue = ((Integer) obj).intValue();
                this.form.optionIndex.setInt(intValue);
                break;
            default:
                String sanitized2 = digits((String) obj, 13);
                this.form.valueText.setValue(sanitized2);
                break;
        }
        return Unit.INSTANCE;
    }

    // The digits of text, at most max of them: the fields take whole numbers only.
    private static String digits(String text, int max) {
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < text.length() && kept.length() < max; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                kept.append(c);
            }
        }
        return kept.toString();
    }
}
