/*
 * Routes one form input into a FormState field chosen by mode: 0 sets the name, 1 the age, and any
 * other value the email. Each case returns xk2.a.
 */
package unnamed;

public final class FormFieldCallback implements Command {

    public final byte mode;
    public final FormState form;

    public FormFieldCallback(FormState state, byte mode) {
        this.mode = mode;
        this.form = state;
    }

    @Override // unnamed.Command
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        xk2 unit = xk2.a;
        FormState form = this.form;
        switch (mode) {
            case 0:
                String input = (String) obj;
                // Name input goes through StationLookup.truncate with 4 before it is stored.
                String limitedInput = StationLookup.truncate(input, 4);
                form.nameField.setValue(limitedInput);
                return unit;
            case 1:
                int value = ((Integer) obj).intValue();
                form.ageField.set(value);
                return unit;
            default:
                String input2 = (String) obj;
                // Email input goes through StationLookup.truncate with 13; this default branch
                // also catches any mode other than 0 or 1.
                String email = StationLookup.truncate(input2, 13);
                form.emailField.setValue(email);
                return unit;
        }
    }
}
