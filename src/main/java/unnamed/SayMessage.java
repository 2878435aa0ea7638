/*
 * Value object for a say message: two instances are equal exactly when their text strings are
 * equal, and hashCode uses the same text so the two agree.
 */
package unnamed;

public final class SayMessage implements Lockable {
    public final String text;

    public SayMessage(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object other) {
        // A null text makes equals with another object, and hashCode, throw NullPointerException,
        // since both call methods on it.
        if (this != other) {
            if (other instanceof SayMessage) {
                SayMessage message = (SayMessage) other;
                if (this.text.equals(message.text)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return LocaleFactory.concat("Say(text=", this.text, ")");
    }
}
