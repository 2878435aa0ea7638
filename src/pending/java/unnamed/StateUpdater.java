package unnamed;

public final class StateUpdater implements ComposableLambda0 {
    public final byte mode;
    public final InputFormState form;

    public StateUpdater(InputFormState form, byte mode) {
        this.mode = mode;
        this.form = form;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 sanitizes the text with 4 into shortInput. Mode 1 expects an Integer for
        // selectedIndex. Any other mode sanitizes with 13 into longInput.
        switch (this.mode) {
            case 0:
                String sanitized = ScreenComposables.sanitizeDigits((String) obj, 4);
                this.form.shortInput.setValue(sanitized);
                break;
            case 1:
                int intValue = ((Integer) obj).intValue();
                this.form.selectedIndex.setInt(intValue);
                break;
            default:
                String sanitized2 = ScreenComposables.sanitizeDigits((String) obj, 13);
                this.form.longInput.setValue(sanitized2);
                break;
        }
        return Unit.INSTANCE;
    }
}
