/*
 * Checked exception with an optional detail message.
 */
package unnamed;

public final class ValidationException extends Exception
{
    public ValidationException(final String detailMessage) {
        super(detailMessage);
    }
    
    public ValidationException() {
    }
}
