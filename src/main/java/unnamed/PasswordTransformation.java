package unnamed;

/** Shows every character of a password field's value as a bullet. */
public final class PasswordTransformation implements VisualTransformation {
    public final char mask;

    public PasswordTransformation() {
        this.mask = '\u2022';
    }

    @Override
    public final String filter(String text) {
        char[] shown = new char[text.length()];
        java.util.Arrays.fill(shown, this.mask);
        return new String(shown);
    }
}
